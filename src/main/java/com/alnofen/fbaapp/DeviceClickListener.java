/*
 * Tap handler of the Bluetooth device list: returns the tapped device's address to the caller and
 * closes the list.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DeviceClickListener implements AdapterView.OnItemClickListener {
	final DeviceListActivity activity;

	DeviceClickListener(DeviceListActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A row is "name\naddress": the address is its last 17 characters. The "none" rows have none.
		String info = ((TextView) view).getText().toString();
		// Rows without a newline, such as the "none found" text, are ignored.
		if (info.indexOf('\n') < 0) {
			return;
		}
		// Discovery is cancelled before the list closes.
		activity.bluetoothAdapter.cancelDiscovery();
		// A Bluetooth address is 17 characters ("XX:XX:XX:XX:XX:XX"), which ends the row built by
		// DiscoveryReceiver.
		String address = info.substring(info.length() - 17);

		Intent intent = new Intent();
		intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, address);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
