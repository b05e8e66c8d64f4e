package com.alnofen.fbaapp;

/**
 * What the ROM title list tells of one ROM.
 */
public class GameEntryInfo {
	/** Lowercase ROM name. */
	public String name;
	public String title;

	public GameEntryInfo(String name, String title) {
		this.name = name;
		this.title = title;
	}
}
