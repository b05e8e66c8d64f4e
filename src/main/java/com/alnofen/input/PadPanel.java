/*
 * Base class for the movable parts of the pad. Subclasses give a default centre as fractions of
 * the anchor's size and a place method that lays out their sprites. Each setter here changes one
 * value and then calls place again. Settings live in the fba_pad preferences under keys built from
 * name, slot and layout type, and applyLayout reads them back with the defaults as fallback.
 */
package com.alnofen.input;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * A part of the on-screen pad with a centre, a scale and an alpha, saved per layout slot and
 * layout type (0 landscape, 1 portrait). Without a saved layout it sits at its default place, a
 * fraction of the anchor view's size. Sizes follow the anchor's short side.
 */
abstract class PadPanel {
	final int slot;
	final View anchor;
	final String name;
	int centerX;
	int centerY;
	float scale = 1;
	int alpha = 100;

	PadPanel(int slot, View anchor, String name) {
		this.slot = slot;
		this.anchor = anchor;
		this.name = name;
	}

	abstract float defaultX();

	abstract float defaultY();

	/** Places the sprites around the centre at the current scale and alpha. */
	abstract void place();

	Bitmap bitmap(int res) {
		return BitmapFactory.decodeResource(anchor.getResources(), res);
	}

	int unit() {
		return Math.min(anchor.getWidth(), anchor.getHeight());
	}

	SharedPreferences prefs() {
		return anchor.getContext().getSharedPreferences("fba_pad", Context.MODE_PRIVATE);
	}

	String key(int s, int layoutType) {
		// For example, name stick, slot 0 and layout 1 give the prefix stick0_1_, and x, y, scale
		// and alpha are appended to it.
		return name + s + "_" + layoutType + "_";
	}

	void moveTo(int x, int y) {
		centerX = x;
		centerY = y;
		place();
	}

	void setScale(float s) {
		scale = s;
		place();
	}

	void setAlpha(int a) {
		alpha = a;
		place();
	}

	/**
	 * Settings are written under the slot passed in s, which need not be this panel's own slot.
	 */
	void saveConfig(int s, int layoutType) {
		String k = key(s, layoutType);
		// commit writes synchronously before it returns.
		prefs().edit().putInt(k + "x", centerX).putInt(k + "y", centerY)
				.putFloat(k + "scale", scale).putInt(k + "alpha", alpha).commit();
	}

	void applyLayout(int layoutType) {
		SharedPreferences p = prefs();
		String k = key(slot, layoutType);
		// The defaults are computed from the anchor's current size, so this must run after the
		// anchor has been laid out; with width 0 the default centre is 0. For example, width 1280
		// with defaultX 0.2 gives x 256.
		centerX = p.getInt(k + "x", (int) (anchor.getWidth() * defaultX()));
		centerY = p.getInt(k + "y", (int) (anchor.getHeight() * defaultY()));
		scale = p.getFloat(k + "scale", 1);
		alpha = p.getInt(k + "alpha", 100);
		place();
	}

	void resetLayout() {
		// This moves the panel to its default centre only: scale and alpha stay as they are, and
		// nothing is saved.
		moveTo((int) (anchor.getWidth() * defaultX()), (int) (anchor.getHeight() * defaultY()));
	}
}
