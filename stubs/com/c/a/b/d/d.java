// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the URI schemes.
package com.c.a.b.d;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

/** URI schemes the loader reads; b(path) makes a URI of a path, e.g. "assets://" + path. */
public enum d {
	FILE(ImageDownloader.Scheme.FILE), ASSETS(ImageDownloader.Scheme.ASSETS);

	private final ImageDownloader.Scheme scheme;

	d(ImageDownloader.Scheme scheme) {
		this.scheme = scheme;
	}

	public String b(String path) {
		return scheme.wrap(path);
	}
}
