/*
 * Only onAnimationEnd acts. It posts SplashActivity's launchRunnable to the given handler, so the
 * jump runs as a later message on that handler's looper rather than inside the animator callback.
 */
package com.zentator.magicemu.ui;

import android.animation.Animator;
import android.os.Handler;

/**
 * Leaves the splash when the logo animation ends.
 */
class SplashAnimationListener implements Animator.AnimatorListener {

	private final SplashActivity activity;
	private final Handler handler;

	SplashAnimationListener(SplashActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// A cancelled animation also reaches onAnimationEnd, so a cancel leads to the launch as
		// well.
		handler.post(activity.launchRunnable);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
