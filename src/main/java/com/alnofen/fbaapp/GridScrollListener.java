/*
 * Frees patch thumbnails outside the visible window while the patch grid scrolls. Slot grids are
 * left alone.
 */
package com.alnofen.fbaapp;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {
	final GameDetail detail;

	GridScrollListener(GameDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Patch thumbnails that scrolled out of sight are dropped from the cache; the adapter
		// loads them again when they come back.
		if (view.getAdapter() == detail.patchAdapter && visibleItemCount > 0) {
			// Example: with 30 items, firstVisibleItem 8 and 8 visible, the calls pass (0, 8) and
			// (16, 30). The visibleItemCount check skips the call made before layout: with 0
			// visible, the second range would be (0, total) and would free everything.
			detail.recycleBitmaps(0, firstVisibleItem);
			detail.recycleBitmaps(firstVisibleItem + visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
