/*
 * Runnable that refreshes GameDetailFragment's images, then binds the game info, then builds the
 * thumbnails, in that order.
 */
package com.zentator.magicemu.ui;

class InitTask implements Runnable {
	final GameDetailFragment owner;

	InitTask(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void run() {

		owner.refreshImages();

		owner.bindGameInfo();
		owner.buildThumbnails();
	}
}
