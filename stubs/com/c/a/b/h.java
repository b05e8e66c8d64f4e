// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the loader configuration.
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The loader's caches and context. Built by j, given to g.a(h). */
public final class h {
	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
