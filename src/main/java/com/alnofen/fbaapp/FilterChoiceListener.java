/*
 * Handles a pick in the filter dialog: labels the sort button with the chosen filter, switches
 * AppConfig to mode 4 with that index, and rescans.
 */
package com.alnofen.fbaapp;

import android.content.DialogInterface;

// 筛选菜单
class FilterChoiceListener implements DialogInterface.OnClickListener {
	final GameListAct activity;
	
    FilterChoiceListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        // The order must match the dialog's items, because which indexes this array directly.
        final int[] filterMenuStrings = new int[] {
                R.string.text_menu_sort_all,   R.string.text_menu_sort_avail,      R.string.text_menu_sort_unknown,
                R.string.text_menu_sort_state, R.string.text_menu_sort_best_good,  R.string.text_menu_sort_best_medium
        };
        activity.sortButton.setText(filterMenuStrings[which]);
        AppConfig.sortMode = 4;
        AppConfig.filterIndex = which;
        activity.startScan();
	}
}
