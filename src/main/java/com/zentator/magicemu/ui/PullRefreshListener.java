/*
 * Handles both pull gestures of the fragment's list. Pulling down stamps the current time as the
 * last-updated label, reapplies the fragment's mode, marks the load as REFRESH and rebuilds the
 * items before loading from the first page. Pulling up either shows a no-more-data toast when only
 * pulling from the start is allowed, or marks LOAD_MORE and loads the next page.
 */
package com.zentator.magicemu.ui;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.zentator.magicemu.util.ViewUtils;

class PullRefreshListener implements OnRefreshListener2<ListView> {

	final PullToRefreshFragment fragment;

	PullRefreshListener(PullToRefreshFragment fragment) {
		this.fragment = fragment;
	}

	// pull down: reload from the first page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(fragment.getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		fragment.pullListView.setMode(fragment.mode);
		fragment.loadType = LoadType.REFRESH;
		fragment.items = fragment.buildItemList();
		fragment.loadPage(true);
	}

	// pull up: load the next page unless only pull-from-start is allowed
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (fragment.mode == Mode.PULL_FROM_START) {
			ViewUtils.showToast(fragment.getActivity(), "暂无更多数据~");
			// Ends the refresh animation here, since no load is started that could end it.
			fragment.pullListView.onRefreshComplete();
		} else {
			fragment.loadType = LoadType.LOAD_MORE;
			// Passing false keeps the loaded entries, so the next page is appended.
			fragment.loadPage(false);
		}
	}
}
