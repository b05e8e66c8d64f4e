/*
 * Works only on TextView clicks: the view's current text goes straight to
 * MiscActivity.openInBrowser.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.TextView;

class MiscLinkClickListener implements View.OnClickListener {
	final MiscActivity activity;

	MiscLinkClickListener(MiscActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// The underlined text is the address it opens.
		activity.openInBrowser(((TextView) v).getText().toString());
	}
}
