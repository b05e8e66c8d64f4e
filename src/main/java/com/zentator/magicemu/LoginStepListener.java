/*
 * Runs after a successful signup and immediately logs in with the same key and its last 8
 * characters as password. The login callback registered on that same AuthManager then performs the
 * vip check; a signup failure does nothing.
 */
package com.zentator.magicemu;

import com.zentator.magicemu.user.AuthManager;
import com.zentator.magicemu.user.SignupCallback;

class LoginStepListener implements SignupCallback{
	
	/**
	 * application reference.
	 */
	final MyApplication application;
	private final AuthManager authHelper;
	private final String userKey;
	
	LoginStepListener(MyApplication application, AuthManager authHelper, String userKey){
		this.application = application;
		this.authHelper = authHelper;
		this.userKey = userKey;
	}
	
	@Override
	public void onSuccess() {
		//login user and check vip
		authHelper.login(userKey, userKey.substring(userKey.length()-8));
	}

	@Override
	public void onFailure(String msg) {
	}
}
