/*
 * Handles a pick in the sort dialog: labels the sort button, switches AppConfig to mode 3 with the
 * chosen index, and rescans.
 */
package com.alnofen.fbaapp;

import android.content.DialogInterface;

// 排序菜单
class SortChoiceListener implements DialogInterface.OnClickListener {
	final GameListAct activity;
	
    SortChoiceListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        // The order must match the dialog's items, because which indexes this array directly.
        final int[] sortMenuStrings = new int[] {
                R.string.text_menu_sort_title,   R.string.text_menu_sort_rom,         R.string.text_menu_sort_added,
                R.string.text_menu_sort_played,  R.string.text_menu_sort_files,       R.string.text_menu_sort_zip_inner
        };
        activity.sortButton.setText(sortMenuStrings[which]);
        AppConfig.sortMode = 3;
        AppConfig.sortIndex = which;
        activity.startScan();
	}
}
