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
		activity.bluetoothAdapter.cancelDiscovery();

		// A row is "name\naddress": the address is its last 17 characters.
		String info = ((TextView) view).getText().toString();
		String address = info.substring(info.length() - 17);

		Intent intent = new Intent();
		intent.putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, address);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
