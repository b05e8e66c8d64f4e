// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): its unlimited disk cache.
package com.c.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/** A disk cache without a size limit in the given folder. */
public class c extends UnlimitedDiskCache {
	public c(File cacheDir) {
		super(cacheDir);
	}
}
