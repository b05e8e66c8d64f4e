/*
 * Finishing after the start takes the splash out of the back stack, so Back never returns to it.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;

/**
 * Opens the main frame and ends the splash.
 */
class SplashJumpTask implements Runnable {

	private final SplashActivity activity;

	SplashJumpTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, FrameActivity.class));
		activity.finish();
	}
}
