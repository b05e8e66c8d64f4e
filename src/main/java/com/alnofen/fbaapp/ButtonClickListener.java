/*
 * Start button of the game detail screen: opens the emulator screen for that screen's ROM.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnofen.fba.FbaActivity;

class ButtonClickListener implements View.OnClickListener {
	final GameDetail detail;

	ButtonClickListener(GameDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// Same start as the shortcut key: the game's result comes back to onActivityResult.
		Intent intent = new Intent();
		intent.setClass(detail, FbaActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("romPath", detail.romPath);
		// startMode 0 starts the game without loading a state.
		bundle.putInt("startMode", 0);
		intent.putExtras(bundle);
		// Request code 0; the quit result (1, with "game") comes back to the detail screen.
		detail.startActivityForResult(intent, 0);
	}
}
