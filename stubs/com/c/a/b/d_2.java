// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the display options.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** How an image is shown: placeholders, caching, scaling, displayer. Built by f_2. */
public final class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
