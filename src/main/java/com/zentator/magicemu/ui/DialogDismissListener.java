/*
 * Click handler for the upgrade dialog's dismiss button. It always closes the dialog, and it also
 * finishes the hosting activity when either flag is set, so a forced upgrade cannot be skipped by
 * cancelling.
 */
package com.zentator.magicemu.ui;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final HomeFragment owner;
	private final AlertDialog dialog;
	private final boolean closeActivity;
	private final boolean forceUpgrade;

	DialogDismissListener(HomeFragment homeFragment, AlertDialog dialog, boolean closeActivity, boolean forceUpgrade) {
		owner = homeFragment;
		this.dialog = dialog;
		this.closeActivity = closeActivity;
		this.forceUpgrade = forceUpgrade;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (closeActivity || forceUpgrade) {
			owner.getActivity().finish();
		}
	}
}
