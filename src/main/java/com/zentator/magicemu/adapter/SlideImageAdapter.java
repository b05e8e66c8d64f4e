/*
 * The same wrapping gallery adapter as GameImageAdapter, built from an Activity.
 */
package com.zentator.magicemu.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Images of the home page's slide gallery: the same endless image list as a detail screen's.
 */
public class SlideImageAdapter extends GameImageAdapter {

	public SlideImageAdapter(Activity activity, ArrayList<String> imageUrls) {
		super(activity, imageUrls);
	}
}
