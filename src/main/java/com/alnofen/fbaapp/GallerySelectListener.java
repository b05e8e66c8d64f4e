/*
 * Tracks the gallery selection of the game detail screen in GameDetail.selectedPosition.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	final GameDetail detail;

	GallerySelectListener(GameDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		detail.selectedPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// -1 marks that nothing is selected.
		detail.selectedPosition = -1;
	}
}
