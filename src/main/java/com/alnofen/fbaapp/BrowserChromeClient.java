/*
 * Chrome client of the browser screen that sends message 1 to its handler once loading completes.
 */
package com.alnofen.fbaapp;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells the progress handler when a page has finished loading.
 */
class BrowserChromeClient extends WebChromeClient {
	final BrowserAct activity;

	BrowserChromeClient(BrowserAct activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only the final value 100 sends message 1; every value is still passed to the superclass.
		if (newProgress == 100) {
			activity.handler.sendEmptyMessage(1);
		}
		super.onProgressChanged(view, newProgress);
	}
}
