/*
 * Reset button of the combo-key screen: sets the progress bar to 8, then resets the keys.
 */
package com.alnofen.fbaapp;

import android.view.View;

class ResetKeyListener implements View.OnClickListener {
	final GameSettingCombiKey activity;
	
    ResetKeyListener(GameSettingCombiKey key) {
		activity = key;
	}

	@Override
	public void onClick(View v) {
		activity.progressBar.setProgress(8);
		activity.resetKeys();
	}
}
