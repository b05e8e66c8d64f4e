/*
 * Handles dialog button clicks for the activity: positive finishes it, negative cancels the
 * dialog, and other buttons are ignored.
 */
package com.zentator.magicemu.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final FrameActivity activity;

	ExitDialogListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.finish();
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			dialog.cancel();
		}
	}
}
