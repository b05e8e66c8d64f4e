package com.zentator.magicemu.entity;

public class HotGameHolder {
	public GameHotEntity hotGame;
	/**
	 * The constructor does not set this, so it stays null until assigned.
	 */
	public int[] levels;

	public HotGameHolder(GameHotEntity hotGame) {
		this.hotGame = hotGame;
	}

}
