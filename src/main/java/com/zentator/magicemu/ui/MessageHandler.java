/*
 * Handler that forwards only message codes 0 through 3 to GameDetailFragment.dispatchMessage; any
 * other what value is dropped.
 */
package com.zentator.magicemu.ui;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	final GameDetailFragment owner;

	MessageHandler(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what >= 0 && msg.what <= 3) {
			GameDetailFragment.dispatchMessage(owner,msg.what);
		}
	}
}
