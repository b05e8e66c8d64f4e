/*
 * Image-loader displayer that shows each loaded bitmap as a circular RoundedDrawable. The border
 * uses the configured color and width. The no-argument constructor passes no color, so no border
 * is drawn; the one-argument constructor uses width 0.
 */
package com.zentator.magicemu.view;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * "画边框的Drawable类"替换掉默认的设置图片Drawable
 */
public class ColorBorderDrawable implements BitmapDisplayer {

	/**
	 * null here means RoundedDrawable creates no border paint.
	 */
	protected final Integer borderColor;// 边框颜色
	protected final float borderWidth;// 边框宽度

	public ColorBorderDrawable() {
		this(null);
	}

	public ColorBorderDrawable(Integer borderColor) {
		this(borderColor, 0);
	}

	/**
	 * borderWidth becomes the stroke width, and RoundedDrawable insets the border circle by half
	 * of it.
	 */
	public ColorBorderDrawable(Integer borderColor, float borderWidth) {
		super();
		this.borderColor = borderColor;
		this.borderWidth = borderWidth;
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Only an ImageViewAware is accepted, and anything else throws. With no border color, no
		// border is drawn.
		if (imageAware instanceof ImageViewAware) {
			imageAware.setImageDrawable(new RoundedDrawable(bitmap, borderColor,
					borderWidth));
		} else {
			throw new IllegalArgumentException(
					"ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
	}

}
