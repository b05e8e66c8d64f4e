/*
 * Places the stick's base and knob at the panel centre and rebuilds the direction and tracking
 * grids each time place runs. moveKnob moves only the knob, and the next place puts the knob back
 * in the middle. cells reads fourWay, so a change to it takes effect on the next place.
 */
package com.alnofen.input;

import android.graphics.Rect;
import android.view.View;

import com.alnofen.fbaapp.R;

/**
 * The stick: a base with a knob. The base is split in a 3x3 grid; directionRects[1..8] are its
 * outer cells (1 up-left, 2 up, 3 up-right, 4 left, 5 right, 6 down-left, 7 down, 8 down-right)
 * and trackingRects the same cells reaching far past the base, for a finger that slides out.
 * In four-way mode the corners are empty and up and down take the whole top and bottom rows.
 */
class StickPanel extends PadPanel {
	final ButtonSprite base;
	final ButtonSprite knob;
	final Rect[] directionRects = new Rect[9];
	final Rect[] trackingRects = new Rect[9];
	int pointerId = -1;
	boolean fourWay = false;

	StickPanel(int slot, View anchor) {
		super(slot, anchor, "stick");
		base = new ButtonSprite(bitmap(R.drawable.move), 0);
		knob = new ButtonSprite(bitmap(R.drawable.slip_ball), 0);
		for (int i = 0; i < 9; i++) {
			directionRects[i] = new Rect();
			trackingRects[i] = new Rect();
		}
	}

	@Override
	float defaultX() {
		return 0.2f;
	}

	@Override
	float defaultY() {
		return 0.72f;
	}

	@Override
	void place() {
		// The base's side is two fifths of the short side and the knob's is half of that. For
		// example, a short side of 720 gives a base of 288 and a knob of 144.
		int size = unit() * 2 / 5;
		base.place(centerX, centerY, size, scale);
		knob.place(centerX, centerY, size / 2, scale);
		base.alpha = alpha;
		knob.alpha = alpha;
		Rect b = base.getBounds();
		int far = unit() * 2;
		// The grid lines split the base into thirds. With base bounds from 0 to 288, they fall at
		// 0, 96, 192 and 288.
		int[] xs = { b.left, b.left + b.width() / 3, b.left + b.width() * 2 / 3, b.right };
		int[] ys = { b.top, b.top + b.height() / 3, b.top + b.height() * 2 / 3, b.bottom };
		// Only the outer lines are pushed out, by twice the short side. The tracking cells
		// therefore share the inner lines and reach far beyond the base.
		int[] farXs = { b.left - far, xs[1], xs[2], b.right + far };
		int[] farYs = { b.top - far, ys[1], ys[2], b.bottom + far };
		cells(directionRects, xs, ys);
		cells(trackingRects, farXs, farYs);
	}

	void cells(Rect[] r, int[] xs, int[] ys) {
		// Each row of cell gives the column and row for one direction index. Index 0 is the centre
		// cell; it is never set, because the loop starts at 1.
		int[][] cell = { {}, { 0, 0 }, { 1, 0 }, { 2, 0 }, { 0, 1 }, { 2, 1 }, { 0, 2 }, { 1, 2 }, { 2, 2 } };
		for (int i = 1; i < 9; i++) {
			int cx = cell[i][0];
			int cy = cell[i][1];
			r[i].set(xs[cx], ys[cy], xs[cx + 1], ys[cy + 1]);
		}
		if (fourWay) {
			r[1].setEmpty();
			r[3].setEmpty();
			r[6].setEmpty();
			r[8].setEmpty();
			// The top and bottom rows become up and down across their whole width, while left and
			// right stay the outer cells of the middle row.
			r[2].set(xs[0], ys[0], xs[3], ys[1]);
			r[7].set(xs[0], ys[2], xs[3], ys[3]);
		}
	}

	void moveKnob(int x, int y) {
		knob.moveTo(x, y);
	}
}
