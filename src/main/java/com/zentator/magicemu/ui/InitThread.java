/*
 * Runs AppConfig.init and then the login check, in that order, on its own thread.
 */
package com.zentator.magicemu.ui;

import android.content.Context;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.MyApplication;

/**
 * Start-up work off the main thread: paths, name maps, remote config and server time, then the
 * device login. Backend results arrive later on the main looper.
 */
class InitThread extends Thread {

	private final Context context;

	InitThread(Context context) {
		// Only the application context is kept, so the thread holds on to no activity while it
		// runs.
		this.context = context.getApplicationContext();
	}

	@Override
	public void run() {
		AppConfig.init(context);
		MyApplication.getInstance().startLoginCheck();
	}
}
