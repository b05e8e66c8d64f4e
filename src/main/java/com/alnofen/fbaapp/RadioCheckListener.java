/*
 * Switches the detail screen's content when the radio group changes. The tree view replaces the
 * grid; otherwise the single grid view gets the slot or patch adapter.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	final GameDetail detail;

	RadioCheckListener(GameDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// radio_image shows the save slots, radio_patch the patch grid and radio_tree the patch
		// tree; the patch check box only goes with the patches.
		View tree = detail.findViewById(R.id.patch_tree);
		if (checkedId == R.id.radio_tree) {
			detail.gridView.setVisibility(View.GONE);
			tree.setVisibility(View.VISIBLE);
			// Patches checked in the grid show in the tree too.
			detail.mTreeAdapter.notifyDataSetChanged();
		} else {
			// Any id other than radio_image and radio_tree picks the patch adapter.
			// GridItemClickListener and GridScrollListener tell the modes apart by this adapter.
			detail.gridView.setAdapter(checkedId == R.id.radio_image ? detail.slotAdapter : detail.patchAdapter);
			detail.gridView.setVisibility(View.VISIBLE);
			tree.setVisibility(View.GONE);
		}
		// The patch check box stays visible for both patch views, the grid and the tree.
		detail.autoCheckBox.setVisibility(checkedId == R.id.radio_image ? View.GONE : View.VISIBLE);
	}
}
