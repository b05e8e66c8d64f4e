/*
 * Stores the server time in AppConfig.networkDate when the request succeeds; a failure leaves it
 * unchanged.
 */
package com.zentator.magicemu;

import cn.bmob.v3.listener.GetServerTimeListener;

import com.zentator.magicemu.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

//check server time
class ServerTimeListener implements GetServerTimeListener{
	
	@Override
	public void onSuccess(long serverTime) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		// serverTime is in seconds and is scaled to milliseconds; e.g. 1,000,000 becomes
		// 1,000,000,000.
		AppConfig.networkDate = new Date(serverTime * 1000L);
		LogUtils.debug("networkDate:" + dateFormat.format(AppConfig.networkDate));
	}
	
	@Override
	public void onFailure(int code, String msg) {
	}
}
