// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): where an image came from.
package com.c.a.b.a;

/** Source of a displayed bitmap, named as the loader names it. */
public enum i {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
