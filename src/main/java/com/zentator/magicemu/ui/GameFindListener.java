/*
 * Receives the result of the game lookup for GameDetailFragment. An error dispatches message 0 to
 * the fragment. The first match becomes owner.game and triggers onGameReady, and an empty result
 * only clears owner.game.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class GameFindListener extends FindListener<GameEntity> {
	final GameDetailFragment owner;

	GameFindListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;

	}

	@Override
	public void onError(int code, String msg) {
		LogUtils.info("gba", "find failed." + msg);
		GameDetailFragment.dispatchMessage(owner,0);
	}

	@Override
	public void onSuccess(List<GameEntity> games) {
		LogUtils.info("gba", "find success." + games.size());
		if (games == null || games.size() == 0) {
			owner.game = null;
			
		}
		else{
		owner.game = games.get(0);
		owner.onGameReady();
		}
	}
}
