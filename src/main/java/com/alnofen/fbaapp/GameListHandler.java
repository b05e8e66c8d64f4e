/*
 * Any message, whatever its what value, refreshes the game list and cancels the progress dialog if
 * it is showing.
 */
package com.alnofen.fbaapp;

import android.os.Handler;
import android.os.Message;

class GameListHandler extends Handler {
	final GameListAct activity;
	
	GameListHandler(GameListAct act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.refreshList();
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
	}
}
