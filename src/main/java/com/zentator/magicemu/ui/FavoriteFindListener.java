/*
 * Receives the results of a favorites query and passes them to the fragment's handleResult, with a
 * null list and the error message on failure.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class FavoriteFindListener extends FindListener<GameEntity> {

	final FavoriteListFragment fragment;

	FavoriteFindListener(FavoriteListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int code, String msg) {
		fragment.handleResult(false, null, msg);
		LogUtils.debug("onError:" + msg);
	}

	@Override
	public void onSuccess(List<GameEntity> list) {
		// The page index moves on only here, so an error leaves it pointing at the same page.
		fragment.pageIndex++;
		// The message carries the page size, e.g. "size:10" for a full page.
		fragment.handleResult(true, list, "size:" + list.size());
		LogUtils.debug("success:" + list.size());
	}
}
