/*
 * Sets every key to the current toggled value, flips that value for the next click, and hides the
 * given toggle view.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.TextView;

class ToggleKeyListener implements View.OnClickListener {
	final GameSettingCombiKey activity;
	private final TextView toggleView;

	ToggleKeyListener(GameSettingCombiKey key, TextView toggleView) {
		this.activity = key;
		this.toggleView = toggleView;
	}

	@Override
	public void onClick(View v) {
		// The value is used before it is flipped; if toggled starts false, the first click passes
		// false.
		activity.setAllKeys(activity.toggled);
		activity.toggled = !activity.toggled;
		toggleView.setVisibility(View.GONE);
	}
}
