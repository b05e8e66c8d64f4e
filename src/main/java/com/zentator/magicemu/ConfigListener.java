/*
 * Receives the remote key/value config rows and copies each recognized key into the matching
 * AppConfig static field, ignoring unknown keys. On error it only logs, so the defaults stay in
 * place.
 */
package com.zentator.magicemu;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.ConfigEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class ConfigListener extends FindListener<ConfigEntity>{
	
	private final Context context;
	
	ConfigListener(Context c){
		this.context = c;
	}
	
	@Override
	public void onError(int code, String msg) {
		LogUtils.debug("loadBmobConfig failed:" + msg);
	}

	@Override
	public void onSuccess(List<ConfigEntity> configs) {
			if(configs == null){
				return;
			}
			String key, val;
			for(ConfigEntity config : configs){
				key = config.getKey();
				val = config.getValue();
				LogUtils.debug("loadBmobConfig:" + key + " val:" + val);
				// Rows are applied in the order returned, so a later row for the same key wins; a
				// null key would throw here.
				switch(key){
				case "KEY_UPGRADE":
					if(config.getFile() != null){
						AppConfig.apkName = config.getFile().getFilename();
						AppConfig.upgradeUrl = config.getFile().getFileUrl(context);
					}else{
						// This reset of leastVersion can be overwritten by a KEY_LEAST_VERSION row
						// later in the list, and the reverse also holds.
						AppConfig.leastVersion = 0; /*no upgrade*/
					}
					AppConfig.upgradeMessage = val;
					LogUtils.debug("apkName:" + AppConfig.apkName + " upgradeUrl:" + AppConfig.upgradeUrl);
					break;
				case "KEY_FEEDBACK_ID":
					AppConfig.feedbackId = val;
					break;
				case "KEY_AD_POP":
					// Integer.parseInt throws on a non-numeric value, which ends the loop and
					// leaves the remaining rows unapplied.
					AppConfig.adPopFlag = Integer.parseInt(val);
					break;
				case "KEY_AD_BANNER":
					AppConfig.adBannerFlag = Integer.parseInt(val);
					break;
				case "KEY_AD_IN_GAMELIST":
					AppConfig.adGameListFlag = Integer.parseInt(val);
					break;
				case "KEY_AD_IN_GAMEDETAIL":
					AppConfig.adGameDetailFlag = Integer.parseInt(val);
					break;
				case "KEY_LEAST_VERSION":
					AppConfig.leastVersion = Integer.parseInt(val);
					break;
				case "KEY_APK_VERSION":
					AppConfig.apkVersion = Integer.parseInt(val);
					break;
				default:
					break;
				}
			}
	}
}
