// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the loader itself.
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads http(s)://, file://, assets:// and drawable:// URIs into ImageViews on its own threads;
 * the bitmap is set on the main looper (at once when it is in the memory cache).
 */
public class g {
	private static final g instance = new g();

	public static g a() {
		return instance;
	}

	/** Starts the loader with this configuration; a later one replaces it. */
	public void a(h config) {
		ImageLoader loader = ImageLoader.getInstance();
		if (loader.isInited()) {
			loader.destroy();
		}
		loader.init(config.configuration);
	}

	/** Shows the image at uri in view; a null uri shows the options' empty-URI image. */
	public void a(String uri, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, new com.c.a.b.e.b(view), options.options);
	}
}
