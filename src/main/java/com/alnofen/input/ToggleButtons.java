/*
 * Places the two toggle sprites on either side of the panel centre; their key masks come from
 * ButtonFlags.
 */
package com.alnofen.input;

import android.graphics.Rect;
import android.view.View;

import com.alnofen.fbaapp.ButtonFlags;
import com.alnofen.fbaapp.R;

/**
 * The two toggle buttons side by side: coin and start.
 */
class ToggleButtons extends PadPanel {
	final ButtonSprite firstButton;
	final ButtonSprite secondButton;

	ToggleButtons(int slot, View anchor) {
		super(slot, anchor, "toggle");
		firstButton = new ButtonSprite(bitmap(R.drawable.pad_coin), ButtonFlags.firstToggleMask);
		secondButton = new ButtonSprite(bitmap(R.drawable.start), ButtonFlags.secondToggleMask);
	}

	@Override
	float defaultX() {
		return 0.5f;
	}

	@Override
	float defaultY() {
		return 0.9f;
	}

	@Override
	void place() {
		// Each button's side is an eighth of the short side, and their centres are 1.4 scaled
		// sides apart. For example, a short side of 720 gives size 90 and d 63, so the centres are
		// at cx-63 and cx+63.
		int size = unit() / 8;
		int d = (int) (size * scale * 0.7f);
		firstButton.place(centerX - d, centerY, size, scale);
		secondButton.place(centerX + d, centerY, size, scale);
		firstButton.alpha = alpha;
		secondButton.alpha = alpha;
	}

	Rect getBounds() {
		// A copy is made so that union does not change the first button's own bounds.
		Rect r = new Rect(firstButton.getBounds());
		r.union(secondButton.getBounds());
		return r;
	}
}
