/*
 * Turns a spinner choice into the frame-skip setting and stores it on both the GameSettingScreen
 * and ConfigFile. It then broadcasts a GameMenuAct.action intent so that its receivers can
 * refresh.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SkipSpinnerListener implements AdapterView.OnItemSelectedListener {
    final GameSettingScreen activity;
    
    SkipSpinnerListener(GameSettingScreen screen) {
		activity = screen;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Spinner position 0 maps to -1, the reset value; e.g. position 3 gives 2.
		activity.frameSkip = position - 1;
		// FrameSkipper.sync reads ConfigFile.frameSkip, so the new value takes effect at the next
		// sync rather than at once.
		ConfigFile.frameSkip = activity.frameSkip;
		
        //刷新屏幕设置画面
		Intent intent = new Intent();
        intent.setAction("GameMenuAct.action");
        intent.putExtra("game cmd", 11);
        activity.sendBroadcast(intent);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
