package com.zentator.magicemu.ui;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
	final GameDetailFragment owner;

	NoOpTouchListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
