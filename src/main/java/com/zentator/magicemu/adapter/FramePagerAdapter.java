/*
 * Position indexes the list directly and the count follows its size, so the list must not shrink
 * while the pager shows it.
 */
package com.zentator.magicemu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main frame's pages, one fragment each, in the order of the given list.
 */
public class FramePagerAdapter extends FragmentPagerAdapter {
	private final ArrayList<Fragment> fragments;

	public FramePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
