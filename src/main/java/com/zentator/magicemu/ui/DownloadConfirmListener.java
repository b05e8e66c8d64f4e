/*
 * Click handler for the upgrade dialog's positive button: starts DownloadService with the apk name
 * and upgrade URL from AppConfig, then disables the button and shows a centered hint toast.
 */
package com.zentator.magicemu.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.R;
import com.zentator.magicemu.srv.DownloadService;
import com.zentator.magicemu.util.ViewUtils;

class DownloadConfirmListener implements View.OnClickListener {
	final HomeFragment owner;
	private final AlertDialog dialog;

	DownloadConfirmListener(HomeFragment homeFragment, AlertDialog dialog) {
		owner = homeFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, DownloadService.class);
		intent.putExtra("EXTRA_NAME", AppConfig.apkName);
		intent.putExtra("EXTRA_URL", AppConfig.upgradeUrl);
		owner.activity.startService(intent);
		// This listener is set straight on the button, so the dialog stays open; disabling the
		// button keeps repeated taps from starting more downloads.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
		ViewUtils.showCenteredToast(owner.activity, owner.getResources().getString(R.string.toast_download_hint));
	}
}
