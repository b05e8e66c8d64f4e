/*
 * OK button of the download dialog: opens the download address through an ACTION_VIEW intent.
 */
package com.alnofen.fbaapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK of the download dialog: hands the download address to the system to fetch.
 */
class DownloadDialogListener implements DialogInterface.OnClickListener {
	final BrowserAct activity;
	final String url;

	DownloadDialogListener(BrowserAct activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The system chooses the app that handles the address; which button was pressed is not
		// checked.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
