/*
 * Does the same save as SaveSettingsCheckListener but without the checkbox. It writes the key
 * settings and progress value to the game's ini, applies the config through AppConfig.applyConfig,
 * broadcasts command 12 and closes.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.view.View;

class SaveSettingsListener implements View.OnClickListener {
	final GameSettingCombiKey activity;
	
    SaveSettingsListener(GameSettingCombiKey key) {
		activity = key;
	}

	@Override
	public void onClick(View v) {
		//保存ini配置项
        activity.syncKeys();

        ConfigFile.progressValue = activity.progressBar.getProgress();
        String configPath = AppConfig.iniDir + AppConfig.getGameKey(AppConfig.screenName) + ".ini";
        ConfigFile.saveConfig(activity, configPath);

        // Runs after the ini is written and before the broadcast.
        AppConfig.applyConfig(activity);
        
        //广播通知游戏更改设置
        Intent intent = new Intent();
        intent.setAction("GameMenuAct.action");
        intent.putExtra("game cmd", 12);
        activity.sendBroadcast(intent);
		
		activity.finish();
	}
}
