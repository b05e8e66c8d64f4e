/*
 * After the essay update succeeds, stores the fragment's essay in the local favorite cache. A
 * failure is ignored and nothing is cached.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.database.EssayLocalCache;

class EssayCacheUpdateListener extends UpdateListener {
	final EssayDetailFragment fragment;

	EssayCacheUpdateListener(EssayDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int code, String msg) {

	}

	@Override
	public void onSuccess() {
		EssayLocalCache.getInstance(fragment.context).saveFav(fragment.essay);
	}
}
