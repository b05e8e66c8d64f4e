/*
 * Builds Bmob queries for one category's games, 12 at a time and most liked first, using the
 * activity's categoryId and its page counter.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.BmobQuery;

import com.zentator.magicemu.entity.GameEntity;

class CategoryGameQueryFactory implements GameQueryProvider {
	final GamesOnlineActivity activity;

	CategoryGameQueryFactory(GamesOnlineActivity gamesOnlineActivity) {
		activity = gamesOnlineActivity;
	}

	@Override
	public BmobQuery<GameEntity> getQuery(boolean refresh) {
		final int PAGE = 12;
		if (refresh) {
			activity.pendingIndex = 0;
		}
		BmobQuery<GameEntity> gameQuery = new BmobQuery<GameEntity>();
		// Leaves out titles stored as the literal text "null" and games that have no figure.
		gameQuery.addWhereNotEqualTo("gameTitile", "null");
		gameQuery.addWhereExists("figure");

		gameQuery.addWhereEqualTo("gameType", activity.categoryId);
		gameQuery.order("-love,-comment,-fav");

		gameQuery.setLimit(PAGE);
		// pendingIndex counts the pages already handed out. After a refresh, the third call skips
		// 24 and asks for games 25 to 36.
		gameQuery.setSkip(PAGE * activity.pendingIndex);
		activity.pendingIndex++;
		return gameQuery;
	}
}
