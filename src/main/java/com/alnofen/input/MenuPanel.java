/*
 * Places a single menu sprite. It is not a PadPanel, so it has no saved position, scale or alpha.
 */
package com.alnofen.input;

import android.graphics.BitmapFactory;
import android.view.View;

import com.alnofen.fbaapp.R;

/**
 * The menu button, at the top middle of the anchor view.
 */
class MenuPanel {
	final View anchor;
	final ButtonSprite button;

	MenuPanel(int slot, View anchor) {
		this.anchor = anchor;
		button = new ButtonSprite(BitmapFactory.decodeResource(anchor.getResources(), R.drawable.menu_list), 0);
	}

	void applyLayout(int layoutType) {
		// The side is an eighth of the anchor's short side, and the centre's y equals that side.
		// For example, a 720x1280 anchor gives size 90 centred at (360, 90).
		int size = Math.min(anchor.getWidth(), anchor.getHeight()) / 8;
		button.place(anchor.getWidth() / 2, size, size, 1);
	}
}
