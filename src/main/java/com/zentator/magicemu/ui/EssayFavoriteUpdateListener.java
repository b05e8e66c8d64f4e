/*
 * Callback for an essay's favourite update: both outcomes are logged under the tag gba, and a
 * failure also shows the must_login text.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.util.LogUtils;
import com.zentator.magicemu.util.ViewUtils;

/**
 * A failed favourite update only logs and shows a toast. The local flag and counter set by
 * toggleFavorite stay changed.
 */
class EssayFavoriteUpdateListener extends UpdateListener {
	final EssayDetailFragment fragment;

	EssayFavoriteUpdateListener(EssayDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int code, String msg) {
		LogUtils.info("gba","收藏失败。请检查网络~");
		ViewUtils.showToast(fragment.context,
				fragment.getString(R.string.must_login));

	}

	@Override
	public void onSuccess() {
		// Success changes nothing on screen, because toggleFavorite has already updated it.
		LogUtils.info("gba","收藏成功。");

	}
}
