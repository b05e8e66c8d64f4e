/*
 * Runs once, after the first layout, when the strip and tab widths are known. With paddingMiddle
 * it pads both sides so the first tab can be centered. It fills a zero scrollOffset with half the
 * strip width minus the left padding, then syncs position, scroll and tab alpha to the pager.
 */
package com.zentator.magicemu.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Listener that removes itself after the first global layout, sets the strip
 * padding and scrolls to the current tab.
 *
 */
class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final PagerSlidingTabStrip strip;
	
	TabStripLayoutListener (PagerSlidingTabStrip strip) {
		this.strip = strip;
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		View tab = strip.tabsContainer.getChildAt (0);
		// removeOnGlobalLayoutListener exists from API 16; older versions only have the deprecated
		// name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			strip.getViewTreeObserver ().removeGlobalOnLayoutListener (this);
		} else {
			strip.getViewTreeObserver ().removeOnGlobalLayoutListener (this);
		}
		
		if(strip.paddingMiddle) {
			int sWidth=tab.getWidth() / 2;
			// Example: a 720 px strip with a 200 px first tab gets 360-100 = 260 px on each side.
			strip.stripPaddingRight = strip.stripPaddingLeft = strip.getWidth() / 2 - sWidth;
		}
			
		strip.setPadding(strip.stripPaddingLeft, strip.getPaddingTop(), strip.stripPaddingRight, strip.getPaddingBottom());
		if (strip.scrollOffset == 0) {
			strip.scrollOffset = strip.getWidth() / 2 - strip.stripPaddingLeft;
		}
		
		strip.currentPosition = strip.pager.getCurrentItem ();
		strip.currentPositionOffset = 0;
		strip.scrollToChild (strip.currentPosition, 0);
		strip.setAlphaOfTabs (strip.currentPosition);
	}

}
