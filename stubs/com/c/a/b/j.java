// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the configuration builder.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Builds the h configuration; every setter returns this builder. */
public class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public j a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	public j a(int diskCacheSize) {
		builder.diskCacheSize(diskCacheSize);
		return this;
	}

	public j a(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	public j a(FileNameGenerator fileNameGenerator) {
		builder.diskCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	public h a() {
		return new h(builder.build());
	}
}
