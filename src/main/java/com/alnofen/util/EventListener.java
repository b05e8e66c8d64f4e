package com.alnofen.util;

/**
 * Game commands of the in-game menu.
 */
public interface EventListener {
	void resumeGame();

	void restartGame();

	void pauseGame();

	void stopGame();
}
