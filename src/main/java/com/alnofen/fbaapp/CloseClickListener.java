/*
 * Close button of the cheat screen: applies the chosen cheats, then closes it.
 */
package com.alnofen.fbaapp;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final GameCheat activity;

	CloseClickListener(GameCheat cheat) {
		activity = cheat;
	}

	@Override
	public void onClick(View v) {
		// The chosen cheats reach the core only when the screen is closed this way.
		activity.applyCheats();
		activity.finish();
	}
}
