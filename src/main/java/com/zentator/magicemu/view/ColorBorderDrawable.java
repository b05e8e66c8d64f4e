package com.zentator.magicemu.view;

import android.graphics.Bitmap;

/**
 * "画边框的Drawable类"替换掉默认的设置图片Drawable
 */
public class ColorBorderDrawable implements com.c.a.b.c.a_2 {

	protected final Integer borderColor;// 边框颜色
	protected final float borderWidth;// 边框宽度

	public ColorBorderDrawable() {
		this(null);
	}

	public ColorBorderDrawable(Integer borderColor) {
		this(borderColor, 0);
	}

	public ColorBorderDrawable(Integer borderColor, float borderWidth) {
		super();
		this.borderColor = borderColor;
		this.borderWidth = borderWidth;
	}

	@Override
	public void a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, com.c.a.b.a.i loadedFrom) {
		// Only a com.c.a.b.e.b is accepted, and anything else throws. With no border color, no
		// border is drawn.
		if (imageAware instanceof com.c.a.b.e.b) {
			imageAware.a(new RoundedDrawable(bitmap, borderColor,
					borderWidth));
		} else {
			throw new IllegalArgumentException(
					"ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
	}

}
