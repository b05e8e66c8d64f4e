/*
 * Lays out the four action buttons and the five combination zones around the centre that PadPanel
 * keeps. place recomputes all of them each time the centre, scale or alpha changes. getButtons
 * returns only the sprites marked visible, while getBounds always spans all four buttons.
 */
package com.alnofen.input;

import android.graphics.Rect;
import android.view.View;

import com.alnofen.fbaapp.R;

import java.util.ArrayList;

/**
 * Four action buttons in a square (buttons 1-4: keys 0x10, 0x20, 0x40, 0x80) and five
 * combination zones between them (top, bottom, left, right, middle). A zone with mask 0 is
 * unused; extraMasks are set from the game's combination keys.
 */
class ActionButtonGroup extends PadPanel {
	final ButtonSprite[] buttons = new ButtonSprite[4];
	final boolean[] visible = { true, true, true, true };
	final ButtonSprite referenceButton;
	final int[] extraMasks = new int[5];
	final Rect[] extraRects = new Rect[5];
	final int[] extraPointerIds = { -1, -1, -1, -1, -1 };

	ActionButtonGroup(int slot, View anchor) {
		super(slot, anchor, "action");
		int[] art = { R.drawable.button_a, R.drawable.button_b, R.drawable.button_x, R.drawable.button_y };
		for (int i = 0; i < 4; i++) {
			buttons[i] = new ButtonSprite(bitmap(art[i]), 0x10 << i);
			extraRects[i] = new Rect();
		}
		extraRects[4] = new Rect();
		referenceButton = buttons[0];
	}

	@Override
	float defaultX() {
		return 0.8f;
	}

	@Override
	float defaultY() {
		return 0.72f;
	}

	/** Buttons 1, 2 below, 3, 4 above. */
	@Override
	void place() {
		// A button's side is a sixth of the anchor's short side, and d puts each button centre
		// 0.65 of a scaled side away from the centre on both axes. For example, with a short side
		// of 720 and scale 1, size is 120 and d is 78, so button 1 is centred at (cx-78, cy+78).
		int size = unit() / 6;
		int d = (int) (size * scale * 0.65f);
		int[][] at = { { -d, d }, { d, d }, { -d, -d }, { d, -d } };
		for (int i = 0; i < 4; i++) {
			buttons[i].place(centerX + at[i][0], centerY + at[i][1], size, scale);
			buttons[i].alpha = alpha;
		}
		// The zones are listed in extraMasks order: top, bottom, left, right, middle. Each sits
		// halfway between two buttons, except the middle one at the centre. Each zone is a square
		// whose half side is a quarter of a scaled button side. With the numbers above, half is
		// 30, so the top zone runs from (cx-30, cy-108) to (cx+30, cy-48).
		int[][] zone = { { 0, -d }, { 0, d }, { -d, 0 }, { d, 0 }, { 0, 0 } };
		int half = (int) (size * scale / 4);
		for (int j = 0; j < 5; j++) {
			int x = centerX + zone[j][0];
			int y = centerY + zone[j][1];
			extraRects[j].set(x - half, y - half, x + half, y + half);
		}
	}

	/** The buttons shown. */
	ArrayList<ButtonSprite> getButtons() {
		ArrayList<ButtonSprite> list = new ArrayList<ButtonSprite>();
		for (int i = 0; i < 4; i++) {
			if (visible[i]) {
				list.add(buttons[i]);
			}
		}
		return list;
	}

	Rect getBounds() {
		// Button 0's rect is copied so that union grows the copy and not the sprite's own bounds.
		Rect r = new Rect(buttons[0].getBounds());
		for (int i = 1; i < 4; i++) {
			r.union(buttons[i].getBounds());
		}
		return r;
	}
}
