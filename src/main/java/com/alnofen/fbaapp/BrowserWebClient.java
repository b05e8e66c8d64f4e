/*
 * Web client of the browser screen that sends every link through BrowserAct.loadUrlWithProgress.
 */
package com.alnofen.fbaapp;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the browser screen, loading them with the progress bar shown.
 */
class BrowserWebClient extends WebViewClient {
	final BrowserAct activity;

	BrowserWebClient(BrowserAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.loadUrlWithProgress(view, url);
		// Returning true stops the WebView loading the address itself, so each page is loaded
		// once, by loadUrlWithProgress.
		return true;
	}
}
