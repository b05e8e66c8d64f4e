/*
 * Edits the running game's combination keys as a 10 by 6 grid of tappable images. onCreate decodes
 * each cell from the bit masks in ConfigFile.combiKeys into keyStates, and edits change only
 * keyStates. showKeys redraws the cell and row images from keyStates, and syncKeys packs keyStates
 * back into ConfigFile.combiKeys and ConfigFile.extraButtonMask. The grid, toggle, reset, save and
 * default listeners all receive this activity and act through these members. The speed slider and
 * check box start from ConfigFile.progressValue and ConfigFile.checkedFlag.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Combination keys of the running game: column j is combination button 6 + j, row i the core key
 * 0x10 << i that it presses (ConfigFile.combiKeys). Saving writes the game's ini and tells the
 * game (command 12).
 */
public class GameSettingCombiKey extends Activity {
	/**
	 * Both grids are indexed [row][column]: row 0..9 is the core key and column 0..5 is the
	 * combination button. The loops use the bounds 10 and 6, so these shapes must not change.
	 */
	ImageView[][] keyViews = new ImageView[10][6];
	boolean[][] keyStates = new boolean[10][6];
	/**
	 * Indexed by column j; a set cell shows the on image of its column.
	 */
	int[] colOnDrawables = { R.drawable.check_on, R.drawable.check_on, R.drawable.check_on,
			R.drawable.check_on, R.drawable.check_on, R.drawable.check_on };
	int[] colOffDrawables = { R.drawable.check_off, R.drawable.check_off, R.drawable.check_off,
			R.drawable.check_off, R.drawable.check_off, R.drawable.check_off };
	/**
	 * Indexed by row i. A row shows its colored image when any column uses that key, and its gray
	 * image from rowOffDrawables otherwise.
	 */
	int[] rowOnDrawables = { R.drawable.button_a, R.drawable.button_b, R.drawable.button_x,
			R.drawable.button_y, R.drawable.button_l1, R.drawable.button_r1, R.drawable.button_1,
			R.drawable.button_2, R.drawable.button_3, R.drawable.button_4 };
	int[] rowOffDrawables = { R.drawable.button_a_gray, R.drawable.button_b_gray,
			R.drawable.button_x_gray, R.drawable.button_y_gray, R.drawable.button_l1_gray,
			R.drawable.button_r1_gray, R.drawable.button_1_gray, R.drawable.button_2_gray,
			R.drawable.button_3_gray, R.drawable.button_4_gray };
	/**
	 * Recomputed from scratch by showKeys on every redraw; entry i is the OR of row i's six cells.
	 */
	boolean[] rowActive = new boolean[10];
	ImageView[] rowViews = new ImageView[10];
	SeekBar progressBar;
	CheckBox checkBox;
	boolean toggled;

	/**
	 * Every call goes back to Resources, so one showKeys pass loads 70 drawables (60 cells plus 10
	 * row images).
	 */
	Drawable loadDrawable(int id) {
		return getResources().getDrawable(id);
	}

	/** Back to the defaults: no combination key. */
	void resetKeys() {
		// Only clears keyStates and redraws; ConfigFile keeps its old masks until syncKeys runs.
		setAllKeys(false);
	}

	/** Puts the grid into ConfigFile; a column with a key shows its button on the pad. */
	void syncKeys() {
		// Both outputs are rebuilt from zero, so cells that were cleared drop out and nothing of
		// the old masks survives.
		ConfigFile.extraButtonMask = 0;
		for (int j = 0; j < 6; j++) {
			ConfigFile.combiKeys[j] = 0;
			for (int i = 0; i < 10; i++) {
				if (keyStates[i][j]) {
					// Example: with rows 0 and 2 set in column 0, combiKeys[0] becomes 0x10 | 0x40
					// = 0x50. Rows 0..9 span bits 0x10 through 0x2000.
					ConfigFile.combiKeys[j] |= 0x10 << i;
				}
			}
			if (ConfigFile.combiKeys[j] != 0) {
				// Example: any key in column 3 sets bit 1 << 3 = 8 of extraButtonMask; an empty
				// column leaves its bit clear.
				ConfigFile.extraButtonMask |= 1 << j;
			}
		}
	}

	void setAllKeys(boolean on) {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 6; j++) {
				keyStates[i][j] = on;
			}
		}
		// Redraws at once, so the grid never shows stale images after a bulk change.
		showKeys();
	}

	/**
	 * Touches every keyViews and rowViews entry, so it may only run after onCreate has created all
	 * 70 image views.
	 */
	void showKeys() {
		for (int i = 0; i < 10; i++) {
			rowActive[i] = false;
			for (int j = 0; j < 6; j++) {
				keyViews[i][j].setImageDrawable(loadDrawable(keyStates[i][j] ? colOnDrawables[j]
						: colOffDrawables[j]));
				rowActive[i] |= keyStates[i][j];
			}
			rowViews[i].setImageDrawable(loadDrawable(rowActive[i] ? rowOnDrawables[i]
					: rowOffDrawables[i]));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game_setting_combikey);

		// One row per core key: its image, then a cell per combination button.
		LinearLayout grid = (LinearLayout) findViewById(R.id.ll_combikey_grid);
		// One listener instance serves all 60 cells.
		KeyGridClickListener gridListener = new KeyGridClickListener(this);
		for (int i = 0; i < 10; i++) {
			LinearLayout row = new LinearLayout(this);
			rowViews[i] = new ImageView(this);
			row.addView(rowViews[i]);
			for (int j = 0; j < 6; j++) {
				keyViews[i][j] = new ImageView(this);
				keyViews[i][j].setPadding(4, 4, 4, 4);
				keyViews[i][j].setOnClickListener(gridListener);
				row.addView(keyViews[i][j]);
				// Decodes the stored mask. For example, combiKeys[j] = 0x30 sets rows 0 and 1 of
				// column j.
				keyStates[i][j] = (ConfigFile.combiKeys[j] & (0x10 << i)) != 0;
			}
			grid.addView(row);
		}
		// Runs after the loop, once all rows exist, because it reads every view.
		showKeys();

		progressBar = (SeekBar) findViewById(R.id.sb_combikey_speed);
		// The slider and the check box start from ConfigFile, not from the grid.
		progressBar.setProgress(ConfigFile.progressValue);
		checkBox = (CheckBox) findViewById(R.id.cb_combikey_check);
		checkBox.setChecked(ConfigFile.checkedFlag);

		TextView toggleView = (TextView) findViewById(R.id.tv_combikey_toggle);
		toggleView.setOnClickListener(new ToggleKeyListener(this, toggleView));
		((Button) findViewById(R.id.btn_combikey_reset)).setOnClickListener(new ResetKeyListener(this));
		((Button) findViewById(R.id.btn_combikey_save)).setOnClickListener(new SaveSettingsCheckListener(this));
		((Button) findViewById(R.id.btn_combikey_default)).setOnClickListener(new SaveSettingsListener(this));
	}
}
