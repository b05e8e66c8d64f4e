/*
 * Loads the signed-in user's favorite games from the Bmob backend in pages of ten, ordered by
 * creation time, for a list that can be pulled from both ends. The fragment holds the page index
 * and favorites list. loadPage builds and sends the query, and FavoriteFindListener reports back.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;
import cn.bmob.v3.datatype.BmobPointer;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment extends PullToRefreshFragment {

	/**
	 * Zero-based page counter; the query skips pageIndex * 10 rows, e.g. page 2 skips 20.
	 */
	int pageIndex = 0;
	AppUser user;
	List<GameEntity> favorites;

	public FavoriteListFragment() {
		// Takes the user current at construction time.
		this(MyApplication.getInstance().getCurrentUser());
	}

	public FavoriteListFragment(AppUser user) {
		super();
		this.user = user;
		favorites = new ArrayList<GameEntity>();
		setMode(Mode.BOTH);
	}

	@Override
	void loadPage(boolean clearAll) {
		if (clearAll) {
			pageIndex = 0;
			favorites.clear();
		}

		// The query uses the user current at load time, not the user field.
		AppUser currentUser = MyApplication.getInstance().getCurrentUser();
		// With no signed-in user no query is sent, so no result callback fires.
		if (currentUser != null) {
			BmobQuery<GameEntity> query = new BmobQuery<GameEntity>();
			query.addWhereRelatedTo("favorite", new BmobPointer(currentUser));
			query.include("user");
			query.order("createdAt");
			// pages of 10 entries
			query.setSkip(pageIndex * 10);
			query.setLimit(10);
			// Falls back to cached results when the network request fails.
			query.setCachePolicy(CachePolicy.NETWORK_ELSE_CACHE);
			// FavoriteFindListener advances pageIndex when the page arrives, so a failed page is
			// asked for again.
			query.findObjects(context, new FavoriteFindListener(this));
		}
	}
}
