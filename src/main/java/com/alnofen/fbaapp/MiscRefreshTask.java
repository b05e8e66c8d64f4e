/*
 * Copies the status helper's app list into MiscActivity.apps, stores the text and picture URL of
 * each of the first entries with saveCache under slots 0..4, and then asks the activity to reload
 * its list.
 */
package com.alnofen.fbaapp;

import com.alnofen.misc.AppObject;

/**
 * Runs when the backend query is answered: the first five rows go into the cache slots, which
 * the list then shows.
 */
class MiscRefreshTask implements Runnable {
	final MiscActivity activity;

	MiscRefreshTask(MiscActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.apps = activity.statusHelper.apps;
		// Stops at the smaller of the list size and five. A list of three fills only slots 0..2.
		for (int i = 0; i < activity.apps.size() && i < 5; i++) {
			AppObject app = activity.apps.get(i);
			activity.saveCache(i, app.mText, app.mPicUrl);
		}
		activity.reloadList();
	}
}
