/*
 * Handles taps on the detail screen's single grid, which shows either the save slots or the
 * patches. A slot tap starts FbaActivity for the game with start mode 1 and that slot's state
 * path. Any other tap flips the patch's flag in GameDetail.patchChecked and mirrors it on its
 * check box.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alnofen.fba.FbaActivity;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final GameDetail detail;

	GridItemClickListener(GameDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's identity tells which content is on screen, since RadioCheckListener swaps
		// adapters on the same grid view.
		if (parent.getAdapter() == detail.slotAdapter) {
			// A save slot starts the game from that state.
			Intent intent = new Intent();
			// slotPaths is indexed like the slot grid, so position picks the tapped slot's state
			// file.
			intent.setClass(detail, FbaActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("romPath", detail.romPath);
			bundle.putInt("startMode", 1);
			bundle.putString("statePath", detail.slotPaths.get(position));
			intent.putExtras(bundle);
			detail.startActivityForResult(intent, 0);
		} else {
			// patchChecked is static, so this flag is shared by every GameDetail instance.
			boolean checked = !GameDetail.patchChecked[position];
			GameDetail.patchChecked[position] = checked;
			// checkBoxes[position] is the box PatchAdapter last bound to this position.
			detail.checkBoxes[position].setChecked(checked);
		}
	}
}
