/*
 * Set as the listener on each tag's exit animation by animateOut. When the animation ends it hides
 * the tag and lowers the manager's pendingCount, which animateOut set to the child count before
 * starting the exits.
 */
package com.zentator.magicemu.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Animation listener that hides a keyword once its exit animation ends.
 *
 */
class CloudTagAnimationListener implements Animation.AnimationListener {

	private final TextView view;
	
	final CloudTagManager manager;
	
	CloudTagAnimationListener (CloudTagManager manager, TextView view) {
		this.manager = manager;
		this.view = view;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility (View.GONE);
		// Counts down from the child count that animateOut stored.
		--manager.pendingCount;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
