/*
 * Supplies loadPage for PullToRefreshFragment. The provider's query for the page runs against the
 * backend, and its games or its error message go to handleResult. Three flags decide whether a
 * load may run at all: loadOnCreate covers the first load, pullEnabled covers every later one, and
 * loaded switches between them.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.GameEntity;

import java.util.List;

/**
 * A pull-to-refresh page of games, loaded through the query its provider gives.
 */
public class GameListPageFragment extends PullToRefreshFragment {

	/**
	 * Must be set before the view is created, because onCreateView calls loadPage at once.
	 */
	private GameQueryProvider queryProvider;
	private boolean loadOnCreate = true;
	private boolean pullEnabled = false;
	private boolean loaded = false;

	public void setLoadOnCreate(boolean loadOnCreate) {
		this.loadOnCreate = loadOnCreate;
	}

	public void setPullEnabled(boolean pullEnabled) {
		this.pullEnabled = pullEnabled;
	}

	public void setQueryProvider(GameQueryProvider provider) {
		queryProvider = provider;
	}

	/**
	 * Has the same effect as setQueryProvider; whichever is called last wins.
	 */
	public void setQueryFactory(GameQueryProvider factory) {
		queryProvider = factory;
	}

	/**
	 * The list itself is what scrolls inside a scrollable layout, not the pull view around it.
	 */
	@Override
	public View getScrollableView() {
		return pullListView == null ? null : pullListView.getRefreshableView();
	}

	@Override
	void loadPage(boolean refresh) {
		// The first load comes with the page when loadOnCreate is set, the later ones from pulls.
		if (loaded ? !pullEnabled : !loadOnCreate) {
			// A skipped load still ends the pull, so the list does not stay in its refreshing
			// state.
			pullListView.onRefreshComplete();
			return;
		}
		// Set before the answer comes, so every later call counts as a pull even if this load
		// fails.
		loaded = true;
		queryProvider.getQuery(refresh).findObjects(context, new FindListener<GameEntity>() {
			@Override
			public void onSuccess(List<GameEntity> games) {
				handleResult(true, games, null);
			}

			@Override
			public void onError(int code, String msg) {
				handleResult(false, null, msg);
			}
		});
	}
}
