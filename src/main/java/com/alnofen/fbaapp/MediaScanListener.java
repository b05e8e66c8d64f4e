/*
 * Logs each finished media scan, with its file path and the URI the scanner returned, through
 * AppConfig.log.
 */
package com.alnofen.fbaapp;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final AboutAct activity;

	MediaScanListener(AboutAct act) {
		activity = act;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		AppConfig.log("media scanned: " + path + " " + uri);
	}
}
