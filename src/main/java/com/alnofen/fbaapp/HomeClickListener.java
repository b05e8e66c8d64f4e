package com.alnofen.fbaapp;

import android.view.View;

import com.markupartist.android.widget.a_2;

/**
 * Home action of the browser's action bar: closes the browser.
 */
class HomeClickListener implements a_2 {
	final BrowserAct activity;

	HomeClickListener(BrowserAct activity) {
		this.activity = activity;
	}

	@Override
	public int a() {
		return 0;
	}

	@Override
	public void a(View view) {
		activity.finish();
	}
}
