/*
 * Lists "None", "Keyboard" and the name of each connected device that reports a gamepad or
 * joystick source, and shows them through KeyMapAdapter. A tap stores the chosen name for the
 * player given in the intent, saves the config through AppConfig.saveConfig, returns RESULT_OK and
 * closes.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the input device of one player (extra "playerIndex", 0 = player 1): none, the keyboard
 * or a connected game controller. The choice is saved in AppConfig.playerDevices.
 */
public class KeyMapAct extends Activity implements AdapterView.OnItemClickListener {
	int playerIndex;
	String[] deviceNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keymap);
		// Without the extra, the choice applies to player 1 (index 0).
		playerIndex = getIntent().getIntExtra("playerIndex", 0);

		List<String> names = new ArrayList<String>();
		names.add("None");
		names.add("Keyboard");
		// Devices are scanned only here, so a controller plugged in later appears only after the
		// screen is opened again.
		for (int id : InputDevice.getDeviceIds()) {
			InputDevice device = InputDevice.getDevice(id);
			// getDevice can return null for an id that went away after getDeviceIds. A device
			// qualifies if either source bit is set.
			if (device != null && (device.getSources() & (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)) != 0)
				names.add(device.getName());
		}
		// Keeps list order, so a tapped position maps straight to a name: 0 is None, 1 is
		// Keyboard, 2 is the first controller found.
		deviceNames = names.toArray(new String[names.size()]);

		ListView list = (ListView) findViewById(R.id.keymap_list);
		list.setAdapter(new KeyMapAdapter(this, this, android.R.layout.simple_list_item_1, deviceNames, this));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The display name is stored, not the device id, so two controllers with the same name
		// store the same value.
		AppConfig.playerDevices[playerIndex] = deviceNames[position];
		AppConfig.saveConfig(this);
		setResult(RESULT_OK);
		finish();
	}
}
