/*
 * Handles the result of the device login started by startLoginCheck. On success it stores the user
 * on the application, then logs out, deducts points or just greets, depending on vip status and
 * last check-in. On failure it clears the user and either signs up once or gives up.
 */
package com.zentator.magicemu;

import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.UserPoints;
import com.zentator.magicemu.user.AuthManager;
import com.zentator.magicemu.user.LoginCallback;
import com.zentator.magicemu.util.ApkInstaller;
import com.zentator.magicemu.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 登陆vip检查结果，做进一步处理
 */
class VipCheckListener implements LoginCallback{
	
	/**
	 * application reference for update.
	 */
	final MyApplication application;
	private final AuthManager authHelper;
	private final String userKey;
	
	VipCheckListener(MyApplication application, AuthManager authHelper, String userKey){
		this.application = application;
		this.authHelper = authHelper;
		this.userKey = userKey;
	}
	
	@Override
	public void onSuccess() {
		application.currentUser = authHelper.getUser();
		//check whether the user is still vip
		if(application.currentUser.getVip() < 0){
			AppUser.logOut(MyApplication.getInstance());
			application.currentUser = null;
			ToastUtils.makeResToast(MyApplication.getInstance(), application.getString(R.string.non_vip_user)).show();
		}else if(application.currentUser.getLastCheckin() == null){
			//a new user has not checked in yet
			ToastUtils.makeResToast(MyApplication.getInstance(), 
					application.getString(R.string.has_login)).show();
		}else{
			// The check-in string must match "yyyy-MM-dd HH:mm:ss"; if it does not parse, the
			// stack trace is printed and no toast appears.
			String lastCheck = application.currentUser.getLastCheckin().getDate();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			try {
				Date lastCheckDate = dateFormat.parse(lastCheck);
				Date nowDate = new Date();
				long days = ApkInstaller.daysBetween(lastCheckDate, nowDate);
				// Only gaps longer than a week cost points: a daysBetween result of 8 deducts 10,
				// while 7 does not.
				if(days > 7){
					UserPoints.addPointsAndSave(MyApplication.getInstance(), 
							application.currentUser, -10);
					ToastUtils.makeResToast(MyApplication.getInstance(), 
							application.getString(R.string.force_check_in)).show();
				}else{
					ToastUtils.makeResToast(MyApplication.getInstance(), 
							application.getString(R.string.has_login)).show();
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(String msg) {
		application.currentUser = null;
		application.retryCount++;
		// The first failure makes retryCount 1 and triggers a signup, whose success logs in again
		// through LoginStepListener. A second failure reaches 2 and shows the cannot-login
		// message.
		if(application.retryCount >= 2){
			ToastUtils.makeResToast(MyApplication.getInstance(), 
					application.getString(R.string.cannot_login)).show();
		}else{
			// Signup uses the device key as username, its last 8 characters as password, and an
			// email built from the key.
			String email = userKey + "@users.example";
			authHelper.signup(userKey, userKey.substring(userKey.length() - 8), email);
		}
	}
}
