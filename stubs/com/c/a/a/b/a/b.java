// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): its memory cache.
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** A memory cache of bitmaps up to maxSize bytes that drops the least recently used first. */
public class b extends LruMemoryCache {
	public b(int maxSize) {
		super(maxSize);
	}
}
