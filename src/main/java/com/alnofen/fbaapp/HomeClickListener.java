/*
 * Implements ActionBar.Action: performAction finishes the BrowserAct given to the constructor, and
 * getDrawable reports 0 as its drawable resource.
 */
package com.alnofen.fbaapp;

import android.view.View;

import com.markupartist.android.widget.ActionBar;

/**
 * Home action of the browser's action bar: closes the browser.
 */
class HomeClickListener implements ActionBar.Action {
	final BrowserAct activity;

	HomeClickListener(BrowserAct activity) {
		this.activity = activity;
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public void performAction(View view) {
		activity.finish();
	}
}
