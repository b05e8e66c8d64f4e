/*
 * Click handler for the tab at position. Choosing a different tab resets the current tab's alpha
 * and switches the pager. Clicking the current tab calls tabReselectedListener if one is set.
 */
package com.zentator.magicemu.view;

import android.view.View;

/**
 * Tab listener that reflects when a new tab has been selected.
 *
 */
class TabClickListener implements View.OnClickListener {
	
	final PagerSlidingTabStrip strip;
	private final int position;
	
	TabClickListener (PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}
	
	@Override
    public void onClick(View v) {
    	if (strip.pager.getCurrentItem () != position) {
			// Read before setCurrentItem, while getCurrentItem still names the old tab.
			View currTab = strip.tabsContainer.getChildAt (strip.pager.getCurrentItem ());
			strip.resetTabAlpha (currTab);
			
			strip.pager.setCurrentItem (position);
			
		} else {
			if (strip.tabReselectedListener != null) {
				strip.tabReselectedListener.onTabReselected (position);
			}
		}
    }

}
