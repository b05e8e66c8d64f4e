/*
 * Forwards a click on its view to the GameCheat activity it was built with, which resets the
 * cheats.
 */
package com.alnofen.fbaapp;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final GameCheat activity;

	ResetClickListener(GameCheat cheat) {
		activity = cheat;
	}

	@Override
	public void onClick(View v) {
		activity.resetCheats();
	}
}
