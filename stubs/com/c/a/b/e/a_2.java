// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): a view an image goes to.
package com.c.a.b.e;

import android.graphics.drawable.Drawable;

/** The target of a display: sets its drawable, false when the view is gone. */
public interface a_2 {
	boolean a(Drawable drawable);
}
