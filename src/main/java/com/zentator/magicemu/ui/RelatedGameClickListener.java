/*
 * Opens the detail page of a tapped related game. CommonActivity is told through a static setter
 * which fragment to host, and the game's ID goes as a string extra. position indexes
 * owner.relatedGames directly.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.view.View;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.adapter.RecyclerItemClickListener;

import java.io.Serializable;

class RelatedGameClickListener implements RecyclerItemClickListener {
	final GameDetailFragment owner;

	RelatedGameClickListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		CommonActivity.setFragmentName("GameDetailFragment");
		Intent intent = new Intent(owner.activity, CommonActivity.class);
		// The concatenation turns the ID into a String, and the cast selects the Serializable
		// overload of putExtra.
		intent.putExtra(AppConfig.EXTRA_GAME_ID, (Serializable) ("" + owner.relatedGames.get(position).getGameID()));
		owner.startActivity(intent);
	}
}
