/*
 * Pop-up ad callback that logs when the ad closes and then runs the library's default onPopClose
 * handling.
 */
package com.zentator.magicemu.ui;

import cn.waps.AppListener;

import com.zentator.magicemu.util.LogUtils;

class PopAdListener extends AppListener {
	final PopAdTask owner;

	PopAdListener(PopAdTask popAdTask) {
		owner = popAdTask;
	}

	@Override
	public void onPopClose() {
		LogUtils.debug("onPopClose");
		super.onPopClose();
	}

}
