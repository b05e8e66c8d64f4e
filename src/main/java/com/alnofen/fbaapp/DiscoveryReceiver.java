/*
 * Fills the list of newly found Bluetooth devices while discovery runs, and when it ends resets
 * the title and shows "none found" if nothing was added.
 */
package com.alnofen.fbaapp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DiscoveryReceiver extends BroadcastReceiver {
	final DeviceListActivity activity;

	DiscoveryReceiver(DeviceListActivity act) {
		activity = act;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			// Paired devices are already in the other list.
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
				// The "name\naddress" row is the form DeviceClickListener takes apart.
				activity.newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
			}
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			activity.setProgressBarIndeterminateVisibility(false);
			activity.setTitle(R.string.select_device);
			// The "none found" row has no newline, so DeviceClickListener ignores taps on it.
			if (activity.newDevicesAdapter.getCount() == 0) {
				activity.newDevicesAdapter.add(activity.getResources().getText(R.string.none_found).toString());
			}
		}
	}
}
