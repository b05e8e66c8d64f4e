/*
 * Handles the sort popup, dismissing it before acting. Rows 0 to 2 set sort modes 0, 1 and 2, rows
 * 3 and 4 open the sort and view submenus, and row 5 toggles hidden files.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AdapterView;

class SortMenuItemListener implements AdapterView.OnItemClickListener {
	final GameListAct activity;
	
    SortMenuItemListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	if (activity.menuPopup != null) {
    		activity.menuPopup.dismiss();
    	}

    	switch (position) {
    	case 0:
    		// Name order rescans every time, even when it is already selected.
    		activity.sortButton.setText(R.string.text_menu_sort_name);
    		AppConfig.sortMode = 0;
    		activity.startScan();
    		break;
    		
    	case 1:
    		activity.sortButton.setText(R.string.text_menu_sort_rom_name);
    		// Rescans only when the mode changes; the label is set either way.
    		if (AppConfig.sortMode != 1) {
        		AppConfig.sortMode = 1;
        		activity.startScan();
    		}
    		break;
    		
    	case 2:
            activity.sortButton.setText(R.string.text_menu_sort_last);
            if (AppConfig.sortMode != 2) {
                AppConfig.sortMode = 2;
                activity.startScan();
            }
    		break;
    		
    	case 3:
            activity.showSortMenu();
            break;
            
        case 4:
            activity.showViewMenu();
            break;
            
    	case 5:
    		// Flips showHidden and rescans, so hidden files shown become hidden and the other way
    		// round.
    		activity.showHidden = !activity.showHidden;
    		activity.startScan();
    		break;
    	}
	}
}
