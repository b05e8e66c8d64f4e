/*
 * Maps gestures onto cloud relayouts for the manager that owns it. A fling always asks for show
 * type 2. A confirmed single tap runs refresh, which uses the manager's configured animation type.
 */
package com.zentator.magicemu.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CloudTagGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CloudTagManager manager;
	
	CloudTagGestureListener (CloudTagManager manager) {
		this.manager = manager;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		this.manager.show (2);
		// The false result goes back through the GestureDetector, so the event is reported as not
		// handled.
		return false;
	}
	
	@Override
	public boolean onSingleTapConfirmed (MotionEvent event) {
		this.manager.refresh ();
		return false;
	}

}
