/*
 * Holds one pad control's bitmap, its on-screen square and the finger that owns it. Panels call
 * place to position the sprite, then read its bounds, alpha and centre back when drawing.
 */
package com.alnofen.input;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * One drawn pad control: its bitmap in a square of size times scale pixels, centred on x, y.
 * pointerId is the finger that holds it (-1 none), keyMask the keys it presses.
 */
class ButtonSprite {
	final Bitmap bitmap;
	/**
	 * There is one Rect, changed in place by place, and getBounds hands out this live object.
	 */
	final Rect bounds = new Rect();
	int pointerId = -1;
	int keyMask;
	int size;
	float scale = 1;
	int alpha = 100;
	int x;
	int y;

	ButtonSprite(Bitmap bitmap, int keyMask) {
		this.bitmap = bitmap;
		this.keyMask = keyMask;
	}

	Bitmap getBitmap() {
		return bitmap;
	}

	Rect getBounds() {
		return bounds;
	}

	int getWidth() {
		return bounds.width();
	}

	int getHeight() {
		return bounds.height();
	}

	float getScale() {
		return scale;
	}

	int getAlpha() {
		return alpha;
	}

	Point getCenter() {
		return new Point(x, y);
	}

	/** Lets go of the control: pointer becomes its holder, -1 for none. */
	void reset(int pointer) {
		pointerId = pointer;
	}

	void place(int x, int y, int size, float scale) {
		this.x = x;
		this.y = y;
		this.size = size;
		this.scale = scale;
		// half is truncated, so the square can be a pixel smaller than size times scale. For
		// example, size 75 at scale 1 gives half 37 and a width of 74.
		int half = (int) (size * scale / 2);
		bounds.set(x - half, y - half, x + half, y + half);
	}

	void moveTo(int x, int y) {
		// moveTo keeps the size and scale from the last place, so place has to run first; before
		// that, size is 0 and the bounds shrink to a single point.
		place(x, y, size, scale);
	}
}
