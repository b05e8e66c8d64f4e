/*
 * Pairs two parallel lists by index: fragments give the pages and titles give the tab labels, so
 * titles needs at least as many entries as fragments.
 */
package com.zentator.magicemu.adapter;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a tabbed pager inside a fragment; each page has the title its tab shows.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
	private final ArrayList<Fragment> fragments;
	private final ArrayList<String> titles;

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Uses the same position as getItem; a shorter titles list throws here.
		return titles.get(position);
	}
}
