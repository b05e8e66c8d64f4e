/*
 * Switches the ViewPager when a tab button is clicked and highlights that tab: it selects the
 * page, resets all tab colors, then sets the checked icon and selected text color for the clicked
 * tab.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import com.zentator.magicemu.R;

class TabClickListener implements View.OnClickListener {

	final FrameActivity activity;

	TabClickListener(FrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clicks from views other than the four tab buttons match no case and change nothing.
		switch (v.getId()) {
		case R.id.tab_button1:
			activity.viewPager.setCurrentItem(0);
			// Reset comes after the page switch, and the highlight follows the button clicked
			// rather than the page index.
			activity.resetTabColors();
			activity.tabIcon1.setImageResource(R.drawable.icon_order_checked);
			activity.tabText1.setTextColor(activity.selectedColor);
			break;
		case R.id.tab_button2:
			activity.viewPager.setCurrentItem(0);
			activity.resetTabColors();
			activity.tabIcon2
					.setImageResource(R.drawable.icon_hot_author_checked);
			activity.tabText2.setTextColor(activity.selectedColor);
			break;
		case R.id.tab_button3:
			activity.viewPager.setCurrentItem(1);
			activity.resetTabColors();
			activity.tabIcon3.setImageResource(R.drawable.icon_chat_checked);
			activity.tabText3.setTextColor(activity.selectedColor);
			break;
		case R.id.tab_button4:
			activity.viewPager.setCurrentItem(2);
			activity.resetTabColors();
			activity.tabIcon4.setImageResource(R.drawable.icon_user_checked);
			activity.tabText4.setTextColor(activity.selectedColor);
			break;
		}
	}
}
