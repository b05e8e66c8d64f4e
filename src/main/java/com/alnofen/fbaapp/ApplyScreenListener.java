/*
 * Applies the screen mode and frame skip chosen on the settings screen to the global AppConfig,
 * which it saves. It then copies the same values into the current game's ConfigFile fields and
 * closes the screen.
 */
package com.alnofen.fbaapp;

import android.view.View;

class ApplyScreenListener implements View.OnClickListener {
	final GameSettingScreen activity;
	
    ApplyScreenListener(GameSettingScreen screen) {
		activity = screen;
	}

	@Override
	public void onClick(View v) {
		//更新全局配置变量
        AppConfig.screenMode = activity.screenIndex;
        AppConfig.frameSkip = activity.frameSkip;
        
        //保存全局配置
        AppConfig.saveConfig(activity);
        
        //读取单个游戏ini配置
        String configPath = AppConfig.iniDir + AppConfig.getGameKey(AppConfig.screenName) + ".ini";
        // Loading replaces ConfigFile's fields, so the chosen values are copied in after it. The
        // ini file itself is not written here.
        ConfigFile.loadConfig(activity, configPath);
        
        ConfigFile.screenIndex = activity.screenIndex;
        ConfigFile.frameSkip = activity.frameSkip;
        
        activity.finish();
	}
}
