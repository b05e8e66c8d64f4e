/*
 * Runnable posted by HomeFragment that shows the ad SDK's pop-up ad only when one is available,
 * with PopAdListener handling the close.
 */
package com.zentator.magicemu.ui;

import cn.waps.AppConnect;

class PopAdTask implements Runnable {
	final HomeFragment owner;

	PopAdTask(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	@Override
	public void run() {
		if (AppConnect.getInstance(owner.activity).hasPopAd(owner.activity)) {
			AppConnect.getInstance(owner.activity).showPopAd(owner.activity, new PopAdListener(this));
		}

	}
}
