// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): an ImageView as target.
package com.c.a.b.e;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/** Wraps the ImageView that g.a(String, ImageView, d_2) displays into. */
public class b extends ImageViewAware implements a_2 {
	public b(ImageView imageView) {
		super(imageView);
	}

	@Override
	public boolean a(Drawable drawable) {
		return setImageDrawable(drawable);
	}
}
