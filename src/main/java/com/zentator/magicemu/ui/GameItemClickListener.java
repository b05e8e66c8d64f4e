/*
 * Opens the game detail screen for a tapped list row: it sets the fragment name CommonActivity
 * should show, then starts CommonActivity with the selected game as an extra.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentator.magicemu.AppConfig;

import java.io.Serializable;

class GameItemClickListener implements AdapterView.OnItemClickListener {

	final PullToRefreshFragment fragment;

	GameItemClickListener(PullToRefreshFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Set before the activity starts, because the name goes through a static setter rather
		// than the intent.
		CommonActivity.setFragmentName("GameDetailFragment");

		Intent intent = new Intent(fragment.context, CommonActivity.class);
		// position - 1 skips the list header
		Serializable item = fragment.gameItems.get(position - 1);
		intent.putExtra(AppConfig.gameExtra, item);
		fragment.startActivity(intent);
	}
}
