package com.zentator.magicemu.ui;

class ScrollListener implements com.cpoopc.scrollablelayoutlib.d {
	final HomeFragment owner;

	ScrollListener(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	@Override
	public void a(int currentY, int maxY) {
	}
}
