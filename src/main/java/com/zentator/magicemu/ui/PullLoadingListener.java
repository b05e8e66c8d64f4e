/*
 * Listens for the fragment's list showing its last item, keeping the fragment it was built for.
 */
package com.zentator.magicemu.ui;

class PullLoadingListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

	final PullToRefreshFragment fragment;

	PullLoadingListener(PullToRefreshFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
	}
}
