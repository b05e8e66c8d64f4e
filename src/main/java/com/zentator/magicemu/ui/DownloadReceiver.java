/*
 * Reacts to download broadcasts: on success it joins the name extra onto the activity's
 * app-specific Downloads directory and hands that path to the installer, otherwise it logs the
 * progress percent.
 */
package com.zentator.magicemu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.zentator.magicemu.util.ApkInstaller;
import com.zentator.magicemu.util.LogUtils;

class DownloadReceiver extends BroadcastReceiver {

	final FrameActivity activity;

	DownloadReceiver(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing success extra counts as false, so such a broadcast is handled as a progress
		// update.
		boolean success = intent.getBooleanExtra("EXTRA_SUCCESS",
				false);
		if (success) {
			String fileName = intent.getStringExtra("EXTRA_NAME");
			String root = activity.getExternalFilesDir(
					Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
			ApkInstaller.install(activity, root + "/" + fileName);
		} else {
			int percent = intent.getIntExtra("EXTRA_PERCENT", 0);
			LogUtils.debug("percent:" + percent);
		}
	}
}
