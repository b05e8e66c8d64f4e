/*
 * Saves the combo-key screen, including the checkbox state and progress bar value, to the current
 * game's ini file. It then broadcasts command 12 on the GameMenuAct.action intent so the running
 * game picks up the change, and closes.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.view.View;

class SaveSettingsCheckListener implements View.OnClickListener {
	final GameSettingCombiKey activity;
	
    SaveSettingsCheckListener(GameSettingCombiKey key) {
		activity = key;
	}

	@Override
	public void onClick(View v) {
		//保存ini配置项
        activity.syncKeys();

        ConfigFile.progressValue = activity.progressBar.getProgress();
        if (activity.checkBox.isChecked()) {
            ConfigFile.checkedFlag = true;
        } else {
            ConfigFile.checkedFlag = false;
        }

        String configPath = AppConfig.iniDir + AppConfig.getGameKey(AppConfig.screenName) + ".ini";
        ConfigFile.saveConfig(activity, configPath);

        //广播通知游戏更改设置
        Intent intent = new Intent();
        intent.setAction("GameMenuAct.action");
        intent.putExtra("game cmd", 12);
        activity.sendBroadcast(intent);
        
        activity.finish();
	}
}
