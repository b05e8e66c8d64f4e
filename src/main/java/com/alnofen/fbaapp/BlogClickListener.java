/*
 * Click handler for the about screen that sends AboutAct.blogUrl to whatever app views such
 * addresses.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BlogClickListener implements View.OnClickListener {
	final AboutAct activity;

	BlogClickListener(AboutAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Opens the blog address shown on the page in the browser.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.blogUrl)));
	}
}
