/*
 * Holds a game list inside a pull view. onCreateView wires the view and starts the first load,
 * handleResult merges each answer into gameItems and rebuilds items, and the adapter draws items.
 * Subclasses choose which query feeds a page. loadType tells handleResult whether to replace the
 * games or append to them.
 */
package com.zentator.magicemu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseContentFragment;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh list of games. Subclasses load a page in loadPage and hand the answer to
 * handleResult; pull down reloads from the first page, pull up (mode BOTH) asks for the next.
 */
public abstract class PullToRefreshFragment extends BaseContentFragment {

	/**
	 * Kept here so that a mode set before the view exists still applies when onCreateView builds
	 * the view.
	 */
	Mode mode = Mode.PULL_FROM_START;
	PullToRefreshListView pullListView;
	LoadType loadType = LoadType.REFRESH;
	List<GameEntity> gameItems = new ArrayList<GameEntity>();
	/**
	 * buildItemList runs during construction, before any subclass fields are set, so an override
	 * must not rely on them.
	 */
	List<GameEntity> items = buildItemList();
	private final GameRowAdapter adapter = new GameRowAdapter();

	public PullToRefreshFragment() {
		super();
	}

	public void setMode(Mode mode) {
		this.mode = mode;
		// Before onCreateView the mode is only stored.
		if (pullListView != null) {
			pullListView.setMode(mode);
		}
	}

	/**
	 * Loads a page; true starts again from the first one.
	 */
	abstract void loadPage(boolean refresh);

	/**
	 * The rows the list shows, built from the games loaded so far.
	 */
	List<GameEntity> buildItemList() {
		// This is a copy, so later changes to gameItems reach the list only through another call.
		return new ArrayList<GameEntity>(gameItems);
	}

	void handleResult(boolean ok, List<GameEntity> list, String msg) {
		// The pull ends first, on success and on failure alike.
		pullListView.onRefreshComplete();
		if (!ok) {
			ViewUtils.showToast(context, msg);
			return;
		}
		// A reload replaces the games shown, a further page is added below them.
		if (loadType == LoadType.REFRESH) {
			gameItems.clear();
		}
		gameItems.addAll(list);
		// Rebuilt after the merge and before notifyDataSetChanged, because the adapter reads
		// items. For example, with 20 games shown and 10 returned, a refresh leaves 10 and a
		// further page leaves 30.
		items = buildItemList();
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_pull_list, container, false);
		pullListView = (PullToRefreshListView) view.findViewById(R.id.pull_list);
		pullListView.setMode(mode);
		pullListView.setOnRefreshListener(new PullRefreshListener(this));
		pullListView.setOnLastItemVisibleListener(new PullLoadingListener(this));

		ListView listView = pullListView.getRefreshableView();
		// The list has one header row, so a tapped row is at position - 1 of the games.
		listView.addHeaderView(new View(context), null, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GameItemClickListener(this));

		// Every new view starts with a refresh, so the earlier games are cleared when the first
		// answer arrives.
		loadType = LoadType.REFRESH;
		loadPage(true);
		return view;
	}

	private class GameRowAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and every field is set again below.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_game, parent, false);
			}
			GameEntity game = items.get(position);
			((TextView) convertView.findViewById(R.id.game_title)).setText(game.getGameTitile());
			ImageView figure = (ImageView) convertView.findViewById(R.id.game_figure);
			// Without a figure the default image is set, which also replaces an image left in a
			// recycled row.
			if (game.getFigure() != null) {
				ImageLoader.getInstance().displayImage(game.getFigure().getFileUrl(context), figure,
						MyApplication.getInstance().createImageOptions(R.drawable.game_default));
			} else {
				figure.setImageResource(R.drawable.game_default);
			}
			return convertView;
		}
	}
}
