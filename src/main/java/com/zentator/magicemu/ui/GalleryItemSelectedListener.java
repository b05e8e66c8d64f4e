/*
 * Keeps GameDetailFragment's image indicator row in step with its gallery. On each selection the
 * previous indicator goes back to the default drawable and the newly selected one turns red.
 */
package com.zentator.magicemu.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zentator.magicemu.R;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final GameDetailFragment owner;

	GalleryItemSelectedListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
		if (owner.imageUrls.size() == 0) {
			return;
		}
		// Positions wrap by the image count, so with 4 images position 9 lights indicator 1;
		// findViewById then looks up the indicator whose id equals that index.
		int id = position % owner.imageUrls.size();
		View v = owner.imageContainer.findViewById(owner.imageIndex);
		Resources r = owner.activity.getResources();
		((ImageView) v).setImageDrawable(r.getDrawable(R.drawable.img_default));
		v = owner.imageContainer.findViewById(id);
		((ImageView) v).setImageDrawable(r.getDrawable(R.drawable.img_red));
		owner.imageIndex = id;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
