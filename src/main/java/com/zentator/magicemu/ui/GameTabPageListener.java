/*
 * Tells the scroll layout which page fragment is the current scrollable container whenever the
 * home pager selects a page. The pager position is used directly as an index into pageFragments.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.base.BaseContentFragment;

class GameTabPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    GameTabPageListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The cast requires every page fragment to be a BaseContentFragment.
        BaseContentFragment fragment = (BaseContentFragment) homeFragment.pageFragments
                .get(position);

        homeFragment.scrollLayout.getHelper().setCurrentScrollableContainer(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    final HomeFragment homeFragment;
}
