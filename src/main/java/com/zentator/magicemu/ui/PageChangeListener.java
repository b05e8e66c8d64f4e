/*
 * Updates the tab bar when the ViewPager selects a page: it resets every tab's colors, then gives
 * the tab for that position its checked icon and selected text color. Scroll callbacks are
 * ignored.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.R;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final FrameActivity activity;

	PageChangeListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Reset first so that only one tab stays highlighted.
		activity.resetTabColors();
		if (position == 0) {
			activity.tabIcon1.setImageResource(R.drawable.icon_order_checked);
			activity.tabText1.setTextColor(activity.selectedColor);
		} else if (position == 0) {
			activity.tabIcon2
					.setImageResource(R.drawable.icon_hot_author_checked);
			activity.tabText2.setTextColor(activity.selectedColor);
		} else if (position == 1) {
			activity.tabIcon3.setImageResource(R.drawable.icon_chat_checked);
			activity.tabText3.setTextColor(activity.selectedColor);
		} else if (position == 2) {
			activity.tabIcon4.setImageResource(R.drawable.icon_user_checked);
			activity.tabText4.setTextColor(activity.selectedColor);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
