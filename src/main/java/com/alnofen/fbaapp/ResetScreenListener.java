/*
 * Resets the screen settings to screen 0 and frame skip -1 in both the activity and ConfigFile,
 * without saving.
 */
package com.alnofen.fbaapp;

import android.view.View;

class ResetScreenListener implements View.OnClickListener {
	final GameSettingScreen activity;
	
    ResetScreenListener(GameSettingScreen screen) {
		activity = screen;
	}

	@Override
	public void onClick(View v) {
		activity.frameSkip = -1;
		ConfigFile.frameSkip = -1;
		activity.screenIndex = 0;
		ConfigFile.screenIndex = 0;
		// This selection change may trigger ScreenSpinnerListener, which broadcasts a screen
		// refresh.
		activity.screenSpinner.setSelection(0);
		activity.skipSpinner.setSelection(0);
	}
}
