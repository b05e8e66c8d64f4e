package com.zentator.magicemu.entity;

public class HotGameHolder {
	public GameHotEntity hotGame;
	/**
	 * The tag's left, top, width and distance from the centre line, set by CloudTagManager.
	 */
	public int[] placement;

	public HotGameHolder(GameHotEntity hotGame) {
		this.hotGame = hotGame;
	}

}
