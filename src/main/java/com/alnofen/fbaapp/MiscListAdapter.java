/*
 * Builds each recommended-app row as a horizontal layout of a 96 by 96 picture and a text label.
 * Pictures come from MiscActivity.bitmapCache. A URL not yet in the cache starts one background
 * fetch, and the result is stored in the cache on the UI thread before the list is redrawn.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rows of MiscActivity. A picture is loaded once on a worker thread into the activity's
 * bitmapCache; the row shows the app icon until then.
 */
class MiscListAdapter extends ArrayAdapter<MiscListItem> {
	final MiscActivity activity;

	MiscListAdapter(MiscActivity activity, Context context) {
		super(context, 0);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MiscListItem item = getItem(position);
		// convertView is not reused, so every call creates new views.
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);

		ImageView image = new ImageView(activity);
		image.setScaleType(item.scaleType);
		// get gives null both for a URL never requested and for one still loading; either way the
		// launcher icon is shown.
		Bitmap bitmap = activity.bitmapCache.get(item.picUrl);
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		else image.setImageResource(R.drawable.ic_launcher);
		// containsKey tells those two cases apart, so a thread starts only for a URL that has
		// never been requested.
		if (!activity.bitmapCache.containsKey(item.picUrl))
			loadPicture(item.picUrl);
		// The size is in raw pixels: 96 by 96.
		row.addView(image, new LinearLayout.LayoutParams(96, 96));

		TextView label = new TextView(activity);
		label.setTextSize(18);
		label.setText(item.text);
		row.addView(label);
		return row;
	}

	private void loadPicture(final String url) {
		// The empty entry marks the picture as on its way, so it is fetched only once.
		activity.bitmapCache.put(url, null);
		// The marker was put on the UI thread, where getView runs, before this thread starts.
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = activity.loadBitmap(url);
				// A failed fetch leaves the null marker in place. The picture is then not
				// requested again while that entry stays, and the row keeps the icon.
				if (bitmap == null)
					return;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The cache is written on the UI thread, where getView reads it.
						// notifyDataSetChanged makes getView run again and pick up the bitmap.
						activity.bitmapCache.put(url, bitmap);
						notifyDataSetChanged();
					}
				});
			}
		}.start();
	}
}
