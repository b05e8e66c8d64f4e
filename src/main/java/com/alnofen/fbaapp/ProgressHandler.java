/*
 * Handler created without an explicit looper, so messages run on the thread that created it. That
 * lets other threads show or hide the browser's progress indicator by sending a what code.
 */
package com.alnofen.fbaapp;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

/**
 * What 0 shows the action bar's progress bar (a load started); any other hides it.
 */
class ProgressHandler extends Handler {
	final BrowserAct activity;

	ProgressHandler(BrowserAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.actionBar.setProgressBarVisibility(ProgressBar.VISIBLE);
		} else {
			activity.actionBar.setProgressBarVisibility(ProgressBar.GONE);
		}
		// Handler's own handleMessage does nothing, so this call adds no behavior.
		super.handleMessage(msg);
	}
}
