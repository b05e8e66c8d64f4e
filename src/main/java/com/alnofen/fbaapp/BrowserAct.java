/*
 * Hosts an in-app web page whose URL and title come from the WEBVIEW_URL and WEBVIEW_TITLE extras.
 * Without them it falls back to a localized title and a bundled about page in Chinese or English,
 * chosen by system language. It configures the WebView with JavaScript, DOM storage and GBK
 * default encoding, and delegates page and progress callbacks to helper clients and a
 * ProgressHandler. Downloads wait for the user to confirm before going to DownloadDialogListener.
 * Back steps through the page history first and closes the activity only when there is nothing
 * left to go back to.
 */
package com.alnofen.fbaapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.waps.AppConnect;

import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.util.ActivityStack;
import com.zentator.magicemu.util.ViewUtils;

public class BrowserAct extends Activity implements DownloadListener {
	
	WebView webView;
	
	ActionBar actionBar;

	Handler handler;
	String title = "";
	String url;

	/**
	 * 加载Banner广告
	 */
	public void loadBannerAd() {
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.apptrack_banner_ad);
		AppConnect.getInstance(this).showBannerAd(this, adLayout);
	}
	
	/**
	 * 执行使用进度条的网页加载
	 * @param url
	 */
	public void loadUrlWithProgress(final WebView view, final String url) {
		// Message 0 goes to the progress handler before the load starts; handler is assigned in
		// onCreate, so this is only usable after that.
		handler.sendEmptyMessage(0);
		view.loadUrl(url);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		ViewUtils.setTransparentStatusBar(this);
		setContentView(R.layout.browser_view);
		
		Intent intent = getIntent();
		if (intent != null) {
			title = intent.getStringExtra("WEBVIEW_TITLE");
			if (title == null) {
				title = getResources().getString(R.string.title_browser);
			}

			url = intent.getStringExtra("WEBVIEW_URL");
			if (url == null) {
				String locale = getResources().getConfiguration().locale.getLanguage();
				// Only the language code is compared, so any Chinese locale, such as zh-TW, also
				// gets about.htm.
				if (locale.equalsIgnoreCase("zh")) {
					url = "file:///android_asset/about.htm";
				} else {
					url = "file:///android_asset/about_en.htm";
				}
			}
		} else {
			title = getResources().getString(R.string.title_browser);
			String locale = getResources().getConfiguration().locale.getLanguage();
			if (locale.equalsIgnoreCase("zh")) {
				url = "file:///android_asset/about.htm";
			} else {
				url = "file:///android_asset/about_en.htm";
			}
		}

		actionBar = (ActionBar) findViewById(R.id.fba_action_bar);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(title);
		actionBar.setHomeAction(new HomeClickListener(this));
		actionBar.setProgressBarVisibility(ProgressBar.VISIBLE);

		handler = new ProgressHandler(this);

		webView = (WebView) findViewById(R.id.browser);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("GBK");
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new BrowserWebClient(this));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		webView.setDownloadListener(this);
		webView.loadUrl(url);

		loadBannerAd();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handled on key up rather than key down; the event is consumed in both back cases, so the
		// default back behaviour never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onDownloadStart(String downloadUrl, String userAgent,
			String contentDisposition, String mimeType, long contentLength) {
		Uri uri = Uri.parse(downloadUrl);
		
		// The download proceeds only if the user taps OK; the raw URL string is passed to
		// DownloadDialogListener, and cancel just dismisses.
		DownloadDialogListener downloadDialogListener = new DownloadDialogListener(this, downloadUrl);

		new AlertDialog.Builder(this)
				.setTitle(R.string.webview_download_titile)
				.setMessage(R.string.webview_download_message).setPositiveButton(
						R.string.alert_btn_ok, downloadDialogListener).setNegativeButton(R.string.alert_btn_cancel, null).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner is loaded again on every resume, in addition to the load in onCreate.
		loadBannerAd();
	}

}
