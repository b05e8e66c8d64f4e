package com.zentator.magicemu.ui;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class RelevantGamesListener extends FindListener<GameEntity> {
	final GameDetailFragment owner;

	RelevantGamesListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void onError(int arg0, String arg1) {
		LogUtils.debug("onError:" + arg1);
		if (owner.relatedPage > 0)
		{
			owner.relatedPage -- ;
		}
		return;
	}

	@Override
	public void onSuccess(List<GameEntity> arg0) {
		LogUtils.debug("fetchRelevantGames success:" + arg0.size());
		int added = 0;
		if (arg0 != null && arg0.size() > 0) {
			for (GameEntity e : arg0) {
				boolean gameNameUpdated = false;
				String newgameName = e.getGameTitile();
				String oldgameName = owner.game.getGameTitile();
				if (newgameName != null && oldgameName != null) {
					String newnames[] = newgameName.split(" ");
					String oldnames[] = oldgameName.split(" ");
					if (newnames[0].equals(oldnames[0])) {
						gameNameUpdated = true;
					}
				}
				if (gameNameUpdated || e.getGameID().startsWith(owner.game.getGameID())) {
					// 去掉自己
					if (e.getObjectId().equals(owner.game.getObjectId())) {
						continue;
					}
					owner.relatedGames.add(e);
					added = 1;
					LogUtils.debug("relevantGames:" + owner.relatedGames.size());
				}
			}
			if (added > 0) {
				owner.relatedAdapter.notifyDataSetChanged();
				if (owner.inputContainer.getVisibility() != View.VISIBLE) {
					owner.inputContainer.setVisibility(View.VISIBLE);
				}
			}
			owner.relatedPage++;
			if (owner.relatedGames.size() < 8  && owner.relatedRequests < 30) {
				owner.loadRelatedGames(false);
			}
		}
		else 
		{
			if (owner.relatedPage > 0)
			{
			owner.relatedPage -- ;
			}
		}
	}
}
