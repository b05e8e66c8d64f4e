/*
 * Holds the values MiscListAdapter and MiscItemClickListener read for one row.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.widget.ImageView;

/**
 * One row of the recommended-apps list: picture, text, how the picture is scaled and the cache
 * slot it came from.
 */
class MiscListItem {
	/**
	 * Also the key into MiscActivity.bitmapCache.
	 */
	String picUrl;
	String text;
	ImageView.ScaleType scaleType;
	/**
	 * Position in MiscActivity.apps; MiscItemClickListener uses it to find the app's link.
	 */
	int index;

	MiscListItem(MiscActivity activity, Context context, String picUrl, String text, String detail,
			ImageView.ScaleType scaleType, int index) {
		this.picUrl = picUrl;
		this.text = text;
		this.scaleType = scaleType;
		this.index = index;
	}
}
