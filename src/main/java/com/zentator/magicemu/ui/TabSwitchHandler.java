/*
 * Passes a message's what to the fragment's onTabSelected only when it is a tab index from 0 to 3;
 * other messages are dropped.
 */
package com.zentator.magicemu.ui;

import android.os.Handler;
import android.os.Message;

class TabSwitchHandler extends Handler {
	final EssayDetailFragment fragment;

	TabSwitchHandler(EssayDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what >= 0 && msg.what <= 3)
			fragment.onTabSelected(msg.what);
	}
}
