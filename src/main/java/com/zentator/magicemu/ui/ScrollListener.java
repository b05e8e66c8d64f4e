/*
 * Scroll callback for HomeFragment's ScrollableLayout; it takes no action for any scroll position
 * it receives.
 */
package com.zentator.magicemu.ui;

class ScrollListener implements com.cpoopc.scrollablelayoutlib.ScrollableLayout.OnScrollListener {
	final HomeFragment owner;

	ScrollListener(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	@Override
	public void onScroll(int currentY, int maxY) {
	}
}
