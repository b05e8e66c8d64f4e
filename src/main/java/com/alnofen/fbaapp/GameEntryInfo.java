/*
 * Holds the title that AppConfig.loadRomConfig reads for one ROM into gameMap.
 */
package com.alnofen.fbaapp;

/**
 * What the ROM title list tells of one ROM.
 */
public class GameEntryInfo {
	public String title;

	public GameEntryInfo(String title) {
		this.title = title;
	}
}
