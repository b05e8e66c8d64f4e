/*
 * Applies commands broadcast from the in-game menu to the running game. It acts only on the
 * "GameMenuAct.action" action and dispatches on the int extra "game cmd" to resume, restart,
 * pause, stop, save state, reapply screen settings or refresh pad button visibility. Unknown
 * commands, including the default 0 when the extra is absent, fall through with no effect.
 */
package com.alnofen.fba;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.ConfigFile;

import java.io.File;

class GameMenuReceiver extends BroadcastReceiver {
	final FbaActivity activity;

	GameMenuReceiver(FbaActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressLint("SdCardPath")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("GameMenuAct.action")) {
			int command = intent.getIntExtra("game cmd", 0);
			
			int[] buttonIds;
			switch (command) {
			case 1:
				activity.emuControl.resumeGame();
				break;
			case 2:
				activity.emuControl.restartGame();
				break;
			case 5:
				activity.emuControl.pauseGame();
				break;
			case 6:
				// Stopping also deletes the temporary cheat file from the work directory before
				// the activity finishes with result code 1.
				activity.emuControl.stopGame();
				File cheatFile = new File(
						AppConfig.workDir + "tmpcheat.ini");
				if (cheatFile.exists()) {
					cheatFile.delete();
				}
				Intent romIntent = new Intent();
				// GameDetail reads "game" as an int; nonzero tells it a game ran.
				romIntent.putExtra("game", 1);
				// set intent result to activity
				activity.setResult(1, romIntent);
				activity.finish();
				break;
			case 10:
				activity.emuControl.saveState();
				break;
			case 11:
				activity.emuControl.applyScreenSettings();
				// After the screen settings, pad activity is set again from AppConfig.padEnabled.
				activity.emuPad
						.setActive(AppConfig.padEnabled);
				break;
			case 12:
				// each bit of the configured masks shows or hides one pad button
				buttonIds = new int[] { 12, 13, 14, 15 };
				// Bit i of buttonMask controls id buttonIds[i]; a mask of 5 (binary 0101) shows 12
				// and 14 and hides 13 and 15.
				for (int i = 0; i < buttonIds.length; i++) {
					if ((ConfigFile.buttonMask & (1 << i)) != 0) {
						activity.emuPad.setButtonVisible(buttonIds[i], true);
					} else {
						activity.emuPad.setButtonVisible(buttonIds[i], false);
					}
				}
				buttonIds = new int[] { 6, 7, 8, 9, 10, 11 };
				for (int i = 0; i < buttonIds.length; i++) {
					if ((ConfigFile.extraButtonMask & (1 << i)) != 0) {
						activity.emuPad.setButtonVisible(buttonIds[i], true);
					} else {
						activity.emuPad.setButtonVisible(buttonIds[i], false);
					}
				}
				activity.emuPad
						.setPadMode(ConfigFile.padMode);
				// The layout is refreshed once, after all visibility and mode changes, rather than
				// once per button.
				activity.emuPad.refreshLayout();
				break;
			}
		}
	}

}
