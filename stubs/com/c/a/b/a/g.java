// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the image scale types.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** How a loaded image is scaled down to its view's size. */
public enum g {
	EXACTLY(ImageScaleType.EXACTLY);

	public final ImageScaleType type;

	g(ImageScaleType type) {
		this.type = type;
	}
}
