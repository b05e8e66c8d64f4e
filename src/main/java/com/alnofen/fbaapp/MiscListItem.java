package com.alnofen.fbaapp;

import android.content.Context;
import android.widget.ImageView;

/**
 * One row of the recommended-apps list: picture, text, detail text, how the picture is scaled and
 * the cache slot it came from.
 */
class MiscListItem {
	final MiscActivity activity;
	final Context context;
	String picUrl;
	String text;
	String detail;
	ImageView.ScaleType scaleType;
	int index;

	MiscListItem(MiscActivity activity, Context context, String picUrl, String text, String detail,
			ImageView.ScaleType scaleType, int index) {
		this.activity = activity;
		this.context = context;
		this.picUrl = picUrl;
		this.text = text;
		this.detail = detail;
		this.scaleType = scaleType;
		this.index = index;
	}
}
