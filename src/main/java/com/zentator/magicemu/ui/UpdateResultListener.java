/*
 * Result callback for a server update made by GameDetailFragment: success shows the like_thank_you
 * toast, and failure shows nothing.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.util.ViewUtils;

class UpdateResultListener extends UpdateListener {
	final GameDetailFragment owner;

	UpdateResultListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	@Override
	public void onSuccess() {
		ViewUtils.showToast(owner.activity, owner.getString(R.string.like_thank_you));
	}
}
