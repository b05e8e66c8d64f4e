/*
 * Lets the in-game menu control the running game through four lifecycle calls.
 */
package com.alnofen.util;

/**
 * Game commands of the in-game menu.
 */
public interface GameCommands {
	void resumeGame();

	void restartGame();

	void pauseGame();

	void stopGame();
}
