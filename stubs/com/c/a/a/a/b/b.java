// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): its cache file namer.
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Names a cached image file by the hash code of its URI. */
public class b extends HashCodeFileNameGenerator {
}
