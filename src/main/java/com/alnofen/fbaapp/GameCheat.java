/*
 * Shows the current game's cheats as a column of toggle buttons built at run time from the
 * emulator's ROM info, with a spinner of options for the last tapped cheat. Each tap flips that
 * cheat's enabled flag and repaints icons: on for the tapped cheat, neighbor for other enabled
 * ones, off for the rest. It then reloads the spinner from FbaEmu. Reset, close and option
 * selection are handled by separate listener objects given this activity, and a touch outside the
 * window closes it.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alnofen.fba.FbaEmu;
import com.zentator.magicemu.util.ActivityStack;

public class GameCheat extends Activity implements View.OnClickListener {
	BitmapDrawable onDrawable;
	BitmapDrawable offDrawable;
	BitmapDrawable neighborDrawable;

	Button resetButton;
	Button closeButton;
	Spinner optionSpinner;
	Button[] cheatButtons;

	/**
	 * Parallel arrays indexed by cheat number, all sized to cheatCount in initViews.
	 */
	boolean[] cheatEnabled;
	int[] cheatSelections;
	int cheatCount;

	int selectedIndex;
	int selectedOption;
	
	String[] optionNames;

	private boolean isOutsideWindow(Activity context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		// The window touch slop lets touches a few pixels past the edge still count as inside;
		// with slop 8 and width 400, x = 405 is inside and x = 409 is outside.
		final int slop = ViewConfiguration.get(context)
				.getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	void resetCheats() {
		selectedIndex = 0;
		selectedOption = 0;
		for (int i = 0; i < cheatCount; i++) {
			cheatSelections[i] = 0;
			cheatEnabled[i] = false;
			// Labels are read from the emulator again with the same arguments used in initViews.
			cheatButtons[i].setText(FbaEmu.getRomText("", 1, i));
			cheatButtons[i].setCompoundDrawablesWithIntrinsicBounds(
					offDrawable, null, null, null);
		}
		optionSpinner.setSelection(0);
	}

	void applyCheats() {
		for (int i = 0; i < cheatCount; i++) {
			if (cheatEnabled[i]) {
				// Only enabled cheats are sent, each with its stored option index; disabled ones
				// are skipped.
				FbaEmu.cheatEnable(i, cheatSelections[i]);
			}
		}
	}

	void initViews() {
		LinearLayout cheatLayout = (LinearLayout) findViewById(R.id.ll_cheat_container);
		// The cheat count comes from getRomInfo with query 2; a count of 0 leaves the container
		// empty and the arrays zero length.
		cheatCount = FbaEmu.getRomInfo("", 2);
		cheatEnabled = new boolean[cheatCount];
		cheatSelections = new int[cheatCount];
		cheatButtons = new Button[cheatCount];
		for (int i = 0; i < cheatCount; i++) {
			cheatEnabled[i] = false;
			cheatSelections[i] = 0;
			cheatButtons[i] = new Button(this);
			cheatButtons[i].setText(FbaEmu.getRomText("", 1, i));
			cheatButtons[i].setTextColor(Color.BLACK);
			cheatButtons[i].setPadding(10, 0, 0, 0);
			cheatButtons[i].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			cheatButtons[i].setOnClickListener(this);
			cheatButtons[i].setCompoundDrawablesWithIntrinsicBounds(
					offDrawable, null, null, null);
			cheatLayout.addView(cheatButtons[i]);
		}
		resetButton = (Button) findViewById(R.id.btn_cheat_reset);
		resetButton.setOnClickListener(new ResetClickListener(this));
		closeButton = (Button) findViewById(R.id.btn_cheat_close);
		closeButton.setOnClickListener(new CloseClickListener(this));
		optionSpinner = (Spinner) findViewById(R.id.spinner1);
		optionSpinner.setOnItemSelectedListener(new OptionSelectListener(this));
	}

	@Override
	public void onClick(View v) {
		// Finds the tapped button's index by identity, falling back to 0 when no button matches.
		selectedIndex = 0;
		for (int i = 0; i < cheatCount; i++) {
			if (cheatButtons[i] == v) {
				selectedIndex = i;
				break;
			}
		}
		cheatEnabled[selectedIndex] = !cheatEnabled[selectedIndex];
		if (cheatEnabled[selectedIndex]) {
			cheatButtons[selectedIndex].setCompoundDrawablesWithIntrinsicBounds(
					onDrawable, null, null, null);
		} else {
			cheatButtons[selectedIndex].setCompoundDrawablesWithIntrinsicBounds(
					offDrawable, null, null, null);
		}
		for (int i = 0; i < cheatCount; i++) {
			if (cheatButtons[i] != cheatButtons[selectedIndex]) {
				if (cheatEnabled[i]) {
					cheatButtons[i].setCompoundDrawablesWithIntrinsicBounds(
							neighborDrawable, null, null, null);

				} else {
					cheatButtons[i].setCompoundDrawablesWithIntrinsicBounds(
							offDrawable, null, null, null);
				}
			}
		}

		// Option names are fetched again for the tapped cheat on every click, and a new adapter
		// replaces the old one.
		int optionCount = FbaEmu.getCheatOptionCount(selectedIndex);
		optionNames = new String[optionCount];
		for (int i = 0; i < optionCount; i++) {
			optionNames[i] = FbaEmu.getCheatOptionName(selectedIndex, i);
		}

		ArrayAdapter<String> optionAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, optionNames);
		optionSpinner.setAdapter(optionAdapter);
		optionAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Selects option 1 for an enabled cheat and option 0 for a disabled one (or when option 1
		// does not exist). Skipped when the cheat has no options.
		if (optionCount > 0) {
			if (cheatEnabled[selectedIndex] && optionCount > 1)
				optionSpinner.setSelection(1);
			else
				optionSpinner.setSelection(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Drawables are loaded before setContentView and initViews because initViews gives each
		// new button offDrawable.
		neighborDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.button_ugly_neighbor);
		offDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.button_ugly_offe);
		onDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.button_ugly_shorterr);
		setContentView(R.layout.game_cheat);
		setTitleColor(Color.BLACK);

		initViews();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN outside the bounds closes the screen; the event is still passed to the
		// superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& isOutsideWindow(this, event)) {
			this.finish();
		}
		return super.onTouchEvent(event);
	}
}
