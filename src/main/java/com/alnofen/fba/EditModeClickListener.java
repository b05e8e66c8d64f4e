/*
 * Routes taps from the pad edit popup to the shared emulator pad. The six adjust controls change
 * stick scale and button scale by 0.1 and alpha by 10, and reset calls resetLayout(-1). Save and
 * cancel leave edit mode, close the popup and clear the pad-editing flag on emuControl.
 */
package com.alnofen.fba;

import android.view.View;

import com.alnofen.fbaapp.R;

class EditModeClickListener implements View.OnClickListener {

	final EditModePopup owner;

	EditModeClickListener(EditModePopup editModePopup) {
		owner = editModePopup;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id picks the action; ids not listed fall to default and do nothing.
		int which = v.getId();

		switch (which) {
		// Read-modify-write, so a scale of 1.0 becomes 1.1; no bound is applied here, so any limit
		// is up to setStickScale.
		case R.id.tv_edit_ammo:
			float stickScale = owner.gameActivity.emuPad.getStickScale();
			stickScale += 0.1f;
			owner.gameActivity.emuPad.setStickScale(stickScale);
			break;
		case R.id.tv_edit_stick_down:
			stickScale = owner.gameActivity.emuPad.getStickScale();
			stickScale -= 0.1f;
			owner.gameActivity.emuPad.setStickScale(stickScale);
			break;
		case R.id.tv_edit_buttons_up:
			float buttonsScale = owner.gameActivity.emuPad.getButtonsScale();
			buttonsScale += 0.1f;
			owner.gameActivity.emuPad.setButtonsScale(buttonsScale);
			break;
		case R.id.tv_edit_buttons_down:
			buttonsScale = owner.gameActivity.emuPad.getButtonsScale();
			buttonsScale -= 0.1f;
			owner.gameActivity.emuPad.setButtonsScale(buttonsScale);
			break;
		case R.id.tv_edit_alpha_up:
			owner.gameActivity.emuPad.setAlpha(owner.gameActivity.emuPad
					.getPadAlpha() + 10);
			break;
		case R.id.tv_edit_alpha_down:
			owner.gameActivity.emuPad.setAlpha(owner.gameActivity.emuPad
					.getPadAlpha() - 10);
			break;
		// Save and cancel differ only in the flag passed to saveLayout and in whether edit mode is
		// cleared before or after that call.
		case R.id.tv_edit_save:
			owner.gameActivity.emuPad.saveLayout(true);
			owner.gameActivity.emuPad.setEditMode(false);
			owner.dismiss();
			owner.gameActivity.emuControl.setPadEditing(false);
			break;
		case R.id.tv_edit_cancel:
			owner.gameActivity.emuPad.setEditMode(false);
			owner.gameActivity.emuPad.saveLayout(false);
			owner.dismiss();
			owner.gameActivity.emuControl.setPadEditing(false);
			break;
		case R.id.tv_edit_reset:
			owner.gameActivity.emuPad.resetLayout(-1);
			break;
		default:
			break;
		}
	}

}
