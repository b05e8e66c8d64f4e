/*
 * Fills HomeFragment's slide lists from the hot-game query. An empty result, or one whose last
 * element is null, is ignored, and errors are only logged. Otherwise each game with an icon adds
 * its entity and icon URL, and then the indicators and the gallery are refreshed.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.GameHotEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class HotGamesListener extends FindListener<GameHotEntity> {
	final HomeFragment owner;

	HotGamesListener(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	@Override
	public void onError(int code, String msg) {
		LogUtils.error("fetchSlideShowGames error " + msg);

	}

	@Override
	public void onSuccess(List<GameHotEntity> newslideGames) {
		LogUtils.info("gba", "获取首页数据成功!" + newslideGames.size());
		if (newslideGames.size() == 0 || newslideGames.get(newslideGames.size() - 1) == null) {
			return;
		}

		// Only games with an icon become slides, so slide i shows slideGames[i].
		for (GameHotEntity g : newslideGames) {
			if (g.getIcon() != null) {
				owner.slideGames.add(g);
				owner.slideImageUrls.add(g.getIcon().getFileUrl(owner.activity));
			}
		}
		owner.addPageIndicators();
		owner.slideAdapter.notifyDataSetChanged();
	}
}
