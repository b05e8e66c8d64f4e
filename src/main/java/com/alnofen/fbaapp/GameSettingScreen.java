/*
 * Copies ConfigFile.screenIndex and ConfigFile.frameSkip into fields and shows them in two
 * spinners. The spinner listeners and the apply, save and reset button listeners all receive this
 * activity and work on it.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;

/**
 * Screen mode and frame skip of the running game. The spinners show the values ConfigFile holds;
 * frame-skip position 0 is "auto" (-1).
 */
public class GameSettingScreen extends Activity {
	int screenIndex;
	int frameSkip;
	Spinner screenSpinner;
	Spinner skipSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_setting_screen);

		// The fields are filled before the spinners are set up, so setSelection below reads the
		// current values.
		screenIndex = ConfigFile.screenIndex;
		frameSkip = ConfigFile.frameSkip;

		screenSpinner = (Spinner) findViewById(R.id.screen_spinner);
		// The screen spinner position equals the stored index directly.
		screenSpinner.setSelection(screenIndex);
		screenSpinner.setOnItemSelectedListener(new ScreenSpinnerListener(this));
		skipSpinner = (Spinner) findViewById(R.id.index_spinner);
		// Shifted by one: frameSkip -1 selects position 0, 0 selects 1 and 3 selects 4.
		skipSpinner.setSelection(frameSkip + 1);
		skipSpinner.setOnItemSelectedListener(new SkipSpinnerListener(this));

		((Button) findViewById(R.id.btn_screen_apply)).setOnClickListener(new ApplyScreenListener(this));
		((Button) findViewById(R.id.btn_screen_save)).setOnClickListener(new SaveScreenListener(this));
		((Button) findViewById(R.id.btn_screen_reset)).setOnClickListener(new ResetScreenListener(this));
	}
}
