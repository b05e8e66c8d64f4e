/*
 * Fills check boxes and spinners from AppConfig's static fields. When the save view is clicked, it
 * copies them back, calls saveConfig, broadcasts GameListAct.ACTION and finishes. The activity
 * registers itself with ActivityStack when it is created.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.zentator.magicemu.util.ActivityStack;

/**
 * The front end's settings: list titles, default screen mode and frame skip, the start shortcut,
 * the on-screen pad. Save writes them through AppConfig.saveConfig and tells the game list.
 */
public class OptionAct extends Activity implements View.OnClickListener {
	CheckBox titleCheck;
	Spinner screenSpinner;
	Spinner skipSpinner;
	CheckBox shortcutCheck;
	CheckBox padCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		setContentView(R.layout.option_view);
		AppConfig.initRomPaths(this);

		titleCheck = (CheckBox) findViewById(R.id.opt_title_mode);
		// Only displayMode 1 shows checked. Saving always writes back 0 or 1.
		titleCheck.setChecked(AppConfig.displayMode == 1);
		screenSpinner = (Spinner) findViewById(R.id.opt_screen_mode);
		// The spinner position equals screenMode directly.
		screenSpinner.setSelection(AppConfig.screenMode);
		// Frame-skip position 0 is "auto" (-1).
		skipSpinner = (Spinner) findViewById(R.id.opt_frame_skip);
		skipSpinner.setSelection(AppConfig.frameSkip + 1);
		shortcutCheck = (CheckBox) findViewById(R.id.opt_shortcut);
		shortcutCheck.setChecked(AppConfig.shortcutEnabled);
		padCheck = (CheckBox) findViewById(R.id.opt_pad);
		padCheck.setChecked(AppConfig.padEnabled);

		// This activity is the only click listener and only opt_save uses it, so onClick does not
		// check which view was clicked.
		findViewById(R.id.opt_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// All fields are assigned before saveConfig, so it writes the new values.
		AppConfig.displayMode = titleCheck.isChecked() ? 1 : 0;
		AppConfig.screenMode = screenSpinner.getSelectedItemPosition();
		// Example: position 3 stores frame skip 2, and position 0 stores -1.
		AppConfig.frameSkip = skipSpinner.getSelectedItemPosition() - 1;
		AppConfig.shortcutEnabled = shortcutCheck.isChecked();
		AppConfig.padEnabled = padCheck.isChecked();
		AppConfig.saveConfig(this);
		// Sent only after saveConfig has returned.
		sendBroadcast(new Intent(GameListAct.ACTION));
		finish();
	}
}
