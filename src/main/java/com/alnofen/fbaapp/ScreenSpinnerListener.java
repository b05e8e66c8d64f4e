/*
 * Screen-mode spinner handler: stores the chosen position in the activity and ConfigFile and
 * broadcasts command 11 so the game refreshes its screen.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ScreenSpinnerListener implements AdapterView.OnItemSelectedListener {
	final GameSettingScreen activity;
	
    ScreenSpinnerListener(GameSettingScreen screen) {
		activity = screen;
	}

	/**
	 * Android also calls this for the spinner's initial selection, so a broadcast goes out when
	 * the screen opens.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.screenIndex = position;
		ConfigFile.screenIndex = activity.screenIndex;
		
		//刷新屏幕设置画面
		Intent intent = new Intent();
        intent.setAction("GameMenuAct.action");
        intent.putExtra("game cmd", 11);
        activity.sendBroadcast(intent);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
