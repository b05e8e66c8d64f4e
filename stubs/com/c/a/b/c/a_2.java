// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): the bitmap displayer.
package com.c.a.b.c;

import android.graphics.Bitmap;

/** Puts a loaded bitmap into its view. */
public interface a_2 {
	void a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, com.c.a.b.a.i loadedFrom);
}
