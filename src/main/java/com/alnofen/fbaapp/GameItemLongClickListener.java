/*
 * A long press on a game row records the row and opens the file menu, but only for an existing
 * regular file.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class GameItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final GameListAct activity;
	
    GameItemLongClickListener(GameListAct act) {
		activity = act;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedPos = (int) id;
		activity.lastPosition = position;
		
		if (activity.overlayText != null) {
			activity.overlayText.setVisibility(View.INVISIBLE);
		}
		
		String path = (String) activity.gameItems.get(activity.selectedPos).get("GamePath");
		File file = new File(path);
		
		// Returning true consumes the press, so no click follows. Directories and missing paths
		// return false and get no menu.
		if (file.exists() && !file.isDirectory()) {
			activity.showFileMenu();
			return true;
		}
		else {
			return false;
		}
	}
}
