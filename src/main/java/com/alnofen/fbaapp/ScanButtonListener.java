/*
 * Starts device discovery on the DeviceListActivity when clicked, then hides the clicked view with
 * GONE so it also gives up its layout space.
 */
package com.alnofen.fbaapp;

import android.view.View;

class ScanButtonListener implements View.OnClickListener {
	final DeviceListActivity activity;

	ScanButtonListener(DeviceListActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.doDiscovery();
		v.setVisibility(View.GONE);
	}
}
