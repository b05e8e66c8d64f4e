/*
 * Collects games related to GameDetailFragment's current game, one page at a time. An entry is
 * related when the first space-separated word of its title matches the game's, or when its game id
 * starts with the game's id. The game itself is skipped by object id. After a non-empty page
 * relatedPage advances, and another page is requested while fewer than 8 related games and fewer
 * than 30 requests exist. Errors and empty pages step relatedPage back, but never below 0.
 */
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
	public void onError(int code, String msg) {
		LogUtils.debug("onError:" + msg);
		if (owner.relatedPage > 0)
		{
			owner.relatedPage -- ;
		}
		return;
	}

	@Override
	public void onSuccess(List<GameEntity> games) {
		LogUtils.debug("fetchRelevantGames success:" + games.size());
		int added = 0;
		if (games != null && games.size() > 0) {
			for (GameEntity e : games) {
				boolean related = false;
				String entryTitle = e.getGameTitile();
				String gameTitle = owner.game.getGameTitile();
				if (entryTitle != null && gameTitle != null) {
					String entryWords[] = entryTitle.split(" ");
					String gameWords[] = gameTitle.split(" ");
					// For example, titles "Alpha One" and "Alpha Two" both split to "Alpha" first,
					// so they match.
					if (entryWords[0].equals(gameWords[0])) {
						related = true;
					}
				}
				if (related || e.getGameID().startsWith(owner.game.getGameID())) {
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
