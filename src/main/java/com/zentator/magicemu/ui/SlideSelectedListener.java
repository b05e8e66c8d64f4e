/*
 * Moves the red highlight in HomeFragment's indicator row to the gallery's selected slide and
 * resets the previously highlighted indicator to the default drawable.
 */
package com.zentator.magicemu.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zentator.magicemu.R;

class SlideSelectedListener implements AdapterView.OnItemSelectedListener {
	final HomeFragment owner;

	SlideSelectedListener(HomeFragment homeFragment) {
		owner = homeFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
		if (owner.slideImageUrls.size() == 0) {
			return;
		}
		// Positions wrap by the slide count, so with 5 slides position 12 selects indicator 2. The
		// null checks skip ids that have no indicator view in the row.
		int id = position % owner.slideImageUrls.size();
		View v = owner.indicatorLayout.findViewById(owner.currentIndicator);
		Resources r = owner.activity.getResources();
		if (v != null) {
			((ImageView) v).setImageDrawable(r.getDrawable(R.drawable.img_default));
		}

		v = owner.indicatorLayout.findViewById(id);
		if (v != null) {
			((ImageView) v).setImageDrawable(r.getDrawable(R.drawable.img_red));
		}
		owner.currentIndicator = id;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
