/*
 * Click handler for the combo-key grid of 10 rows by 6 columns. It flips the tapped cell and swaps
 * its column icon. It then marks each row active if any of its cells is on and updates the row
 * icons.
 */
package com.alnofen.fbaapp;

import android.view.View;

class KeyGridClickListener implements View.OnClickListener {

	final GameSettingCombiKey activity;

	KeyGridClickListener(GameSettingCombiKey key) {
		activity = key;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 6; j++) {
				// Cells are matched by view identity; the loop bounds must match the 10x6 size of
				// keyViews and keyStates.
				if (v == activity.keyViews[i][j]) {
					activity.keyStates[i][j] = !activity.keyStates[i][j];

					if (activity.keyStates[i][j]) {
						activity.keyViews[i][j].setImageDrawable(activity
								.loadDrawable(activity.colOnDrawables[j]));
					} else {
						activity.keyViews[i][j].setImageDrawable(activity
								.loadDrawable(activity.colOffDrawables[j]));
					}
				}
			}
		}

		// rowActive is rebuilt from scratch, so a row goes inactive once its last cell is off. For
		// example, row 2 with cells 0 and 3 on stays active when cell 3 is turned off.
		for (int i = 0; i < 10; i++) {
			activity.rowActive[i] = false;
		}

		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 6; j++) {
				if (activity.keyStates[i][j]) {
					activity.rowActive[i] = true;
				}
			}
		}

		for (int i = 0; i < 10; i++) {
			if (activity.rowActive[i]) {
				activity.rowViews[i].setImageDrawable(activity
						.loadDrawable(activity.rowOnDrawables[i]));
			} else {
				activity.rowViews[i].setImageDrawable(activity
						.loadDrawable(activity.rowOffDrawables[i]));
			}
		}
	}
};
