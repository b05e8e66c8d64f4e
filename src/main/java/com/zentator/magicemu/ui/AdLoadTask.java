/*
 * Runnable that calls HomeFragment.loadAdInfo when it runs; HomeFragment posts it with a delay.
 */
package com.zentator.magicemu.ui;

class AdLoadTask implements Runnable {
	final HomeFragment owner;

	AdLoadTask(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	@Override
	public void run() {
		owner.loadAdInfo();
	}
}
