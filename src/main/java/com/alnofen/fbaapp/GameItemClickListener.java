/*
 * Handles a tap on a game list row. Row id 0 moves to the parent directory, a directory row moves
 * into it, and any other row opens the game's detail screen. Each directory change is handed to
 * AppConfig.rememberDirectory and rescanned at once.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AdapterView;

import com.alnofen.util.FileScanner;

import java.io.File;

class GameItemClickListener implements AdapterView.OnItemClickListener {
	final GameListAct activity;

	GameItemClickListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.overlayText != null) {
			activity.overlayText.setVisibility(View.INVISIBLE);
		}

		// The row id, not its position, indexes gameItems here and in the menu listeners.
		activity.selectedPos = (int) id;
		activity.lastPosition = position;

		if (activity.selectedPos == 0) {
			String newDir = activity.getParentDir();
			// Stops at the root and when the parent equals the current directory. For example,
			// from /sdcard/roms it moves to /sdcard, but a parent of "/" is ignored.
			if (!newDir.equals("/") && !activity.romDir.contentEquals(newDir)) {
				activity.romDir = newDir;
				AppConfig.rememberDirectory(activity, activity.romDir);
				activity.scanFiles(FileScanner.scanDirectory(new File(newDir), activity.showHidden));
			}
		} else {
			String path = (String) activity.gameItems.get(activity.selectedPos).get("GamePath");
			File file = new File(path);

			if (file.isDirectory()) {
				activity.romDir = path;
				AppConfig.rememberDirectory(activity, activity.romDir);
				activity.scanFiles(FileScanner.scanDirectory(file, activity.showHidden));
			} else {
				activity.openGameDetail();
			}
		}
	}
}
