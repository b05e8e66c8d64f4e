/*
 * Saves the chosen screen mode and frame skip into the current game's ini file and closes the
 * screen. The global AppConfig values are left unchanged.
 */
package com.alnofen.fbaapp;

import android.view.View;

class SaveScreenListener implements View.OnClickListener {
	final GameSettingScreen activity;
	
    SaveScreenListener(GameSettingScreen screen) {
		activity = screen;
	}

	@Override
	public void onClick(View v) {
		ConfigFile.screenIndex = activity.screenIndex;
		ConfigFile.frameSkip = activity.frameSkip;
		
        String configPath = AppConfig.iniDir + AppConfig.getGameKey(AppConfig.screenName) + ".ini";
        ConfigFile.saveConfig(activity, configPath);
		
		activity.finish();
	}
}
