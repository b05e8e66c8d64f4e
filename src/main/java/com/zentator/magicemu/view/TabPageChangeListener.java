/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager and forwards each callback to
 * delegatePageListener after updating the strip. Scrolling stores position and offset on the strip
 * and scrolls the tab row by that fraction of the current tab's width. Selection sets the tab
 * alpha values. When scrolling settles, the strip snaps to the current tab, which gets its alpha
 * while its neighbors are reset.
 */
package com.zentator.magicemu.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change listener that reflects when new tabs have been selected.
 *
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final PagerSlidingTabStrip strip;
	
	TabPageChangeListener (PagerSlidingTabStrip strip) {
		this.strip = strip;
	}
	
	@SuppressWarnings("deprecation")
    @Override
    public void onPageSelected (int position) {
        strip.setAlphaOfTabs (position);
        if (strip.delegatePageListener != null)
            strip.delegatePageListener.onPageSelected (position);
    }
    
    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
        strip.currentPosition = position;
        strip.currentPositionOffset = positionOffset;
        
        int offsetPixels = 0;
        if (strip.tabCount > 0)
        	offsetPixels = (int) (strip.tabsContainer.getChildAt (position).getWidth () * positionOffset);
        
        strip.scrollToChild (position, offsetPixels);
        strip.invalidate();
        if (strip.delegatePageListener != null)
            strip.delegatePageListener.onPageScrolled (position, positionOffset, positionOffsetPixels);
    }
    
    @Override
    public void onPageScrollStateChanged (int state) {
        // Once the pager settles, snaps so the current tab sits with no extra offset.
        if (state == ViewPager.SCROLL_STATE_IDLE)
        	strip.scrollToChild (strip.pager.getCurrentItem (), 0);
        
        View tab = strip.tabsContainer.getChildAt (strip.pager.getCurrentItem ());
        // Applies the current tab's alpha; the two neighbors below are reset only where they
        // exist.
        strip.setTabColorAlpha (tab);
        
        View tab2;
        
        // Only neighbors that exist are reset. The upper bound comes from the adapter's getCount()
        // minus 1.
        if (strip.pager.getCurrentItem () - 1 >= 0) {
			tab2 = strip.tabsContainer.getChildAt (strip.pager.getCurrentItem () - 1);
			strip.resetTabAlpha (tab2);
        }
        if (strip.pager.getCurrentItem () + 1 <= strip.pager.getAdapter ().getCount () - 1) {
			tab2 = strip.tabsContainer.getChildAt (strip.pager.getCurrentItem () + 1);
			strip.resetTabAlpha (tab2);
        }
        
        if (strip.delegatePageListener != null)
            strip.delegatePageListener.onPageScrollStateChanged (state);
    }

}
