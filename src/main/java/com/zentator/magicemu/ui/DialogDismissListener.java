package com.zentator.magicemu.ui;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final HomeFragment owner;
	private final AlertDialog dialog;
	private final boolean closeActivity;
	private final boolean forceUpgrade;

	DialogDismissListener(HomeFragment homeFragment, AlertDialog dialog2, boolean closeActivity2, boolean forceUpgrade2) {
		owner = homeFragment;
		dialog = dialog2;
		closeActivity = closeActivity2;
		forceUpgrade = forceUpgrade2;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (closeActivity || forceUpgrade) {
			owner.getActivity().finish();
		}
	}
}
