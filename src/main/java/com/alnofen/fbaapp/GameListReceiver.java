/*
 * Receiver for the game list: each received intent, whatever its action, restarts the scan and
 * shows a success toast.
 */
package com.alnofen.fbaapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class GameListReceiver extends BroadcastReceiver {
	final GameListAct activity;
	
	GameListReceiver(GameListAct act) {
		activity = act;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.startScan(); //收到通知要重新扫描列表
		Toast.makeText(activity, R.string.text_apply_success, Toast.LENGTH_SHORT).show();
	}
}
