/*
 * Declares what the state manager and emulator screen ask of the emulator view: ROM and state
 * loading and saving, running, pausing, restarting and closing the core.
 */
package com.alnofen.fba;

/**
 * What the state manager and the emulator screen ask of the emulator view.
 */
public interface EmuCallbacks {
	/**
	 * FbaActivity reads any result other than 0 as a failed load.
	 */
	int loadRom(String path);

	void restartEmu();

	void setPaused(boolean paused);

	int loadState(String path);

	void startEmu();

	boolean saveState(String path);

	boolean loadGameState(String path);

	int resumeLast();

	void closeEmu();

	void loadStateFromFile();

	void saveStateToFile();

	void markReady();
}
