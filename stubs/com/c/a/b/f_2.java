// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the display options builder.
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** Builds the d_2 options; every setter returns this builder. */
public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Image shown while loading. */
	public f_2 a(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** Image shown for a null or empty URI. */
	public f_2 b(int resId) {
		builder.showImageForEmptyUri(resId);
		return this;
	}

	/** Image shown when loading fails. */
	public f_2 c(int resId) {
		builder.showImageOnFail(resId);
		return this;
	}

	public f_2 a(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public f_2 b(boolean cacheOnDisk) {
		builder.cacheOnDisk(cacheOnDisk);
		return this;
	}

	public f_2 c(boolean considerExifParams) {
		builder.considerExifParams(considerExifParams);
		return this;
	}

	public f_2 a(com.c.a.b.a.g scaleType) {
		builder.imageScaleType(scaleType.type);
		return this;
	}

	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/** The displayer gets the target as given to g.a(String, ImageView, d_2), a com.c.a.b.e.b. */
	public f_2 a(final com.c.a.b.c.a_2 displayer) {
		builder.displayer(new BitmapDisplayer() {
			@Override
			public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
				displayer.a(bitmap, (com.c.a.b.e.a_2) imageAware, com.c.a.b.a.i.valueOf(loadedFrom.name()));
			}
		});
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}
