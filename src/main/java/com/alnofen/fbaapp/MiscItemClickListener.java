/*
 * Opens the download link of a tapped recommended app. The row's index is used to look the app up
 * in MiscActivity.apps.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AdapterView;

class MiscItemClickListener implements AdapterView.OnItemClickListener {
	final MiscActivity activity;

	MiscItemClickListener(MiscActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows shown from the cache alone have no app to open.
		MiscListItem item = activity.adapter.getItem(position);
		// apps stays null until the backend answer arrives. The size check keeps a cached row
		// whose index is beyond a shorter fresh list from reading past its end.
		if (activity.apps != null && item.index < activity.apps.size()) {
			activity.openInBrowser(activity.apps.get(item.index).mApkUrl);
		}
	}
}
