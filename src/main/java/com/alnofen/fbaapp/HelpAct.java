/*
 * Shows a page in a full-screen WebView. The title and address come from the launching intent's
 * "WEBVIEW_TITLE" and "WEBVIEW_URL" extras, with "help" and the bundled about page used for
 * whichever is missing. A banner ad layout is then laid over the bottom of the screen.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.waps.AppConnect;

public class HelpAct extends Activity {
	private WebView wv;
	String webUrl;
	String title;
    View adView;

	/**
	 * The inflated layout is added as an extra layer over the content. It must be attached before
	 * findViewById can locate AdLinearLayout inside it and hand it to the banner.
	 */
	public void loadAdView() {
        adView = View.inflate(this, R.layout.adview, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 0;
        params.gravity = Gravity.BOTTOM; // positioning your ad here!
        addContentView(adView, params);
        LinearLayout adLinearLayout = (LinearLayout)findViewById(R.id.AdLinearLayout);
        AppConnect.getInstance(this).showBannerAd(this, adLinearLayout);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // Each extra falls back on its own, so an intent carrying only a URL still gets the "help"
        // title.
        if (i != null) {
        	title = i.getStringExtra("WEBVIEW_TITLE");
        	if (title == null) title = "help";
        	webUrl = i.getStringExtra("WEBVIEW_URL");
        	if (webUrl == null) webUrl = "file:///android_asset/about.htm";
        } else {
        	title = "help";
        	webUrl = "file:///android_asset/about.htm";
        }
        setTitle(title);
        
	    wv = new WebView(this);
	    wv.loadUrl(webUrl);
	    setContentView(wv);
	    
	    // Runs after setContentView, so the banner is stacked on top of the WebView rather than
	    // replaced by it.
	    loadAdView();
    }
    
    @Override
    protected void onResume() {
		super.onResume();
    }


}
