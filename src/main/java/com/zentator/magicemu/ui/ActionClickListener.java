/*
 * Routes taps on the game detail screen's buttons to the matching GameDetailFragment action by
 * view id. Ids not listed in the switch are ignored.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import com.zentator.magicemu.R;

class ActionClickListener implements android.view.View.OnClickListener {
	final GameDetailFragment owner;

	ActionClickListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.game_btnLove:
			owner.addLove();
			break;
		case R.id.game_btnFavorite:
			owner.toggleFavorite();
			break;
		case R.id.game_btnHate:
			owner.addHate();
			break;
		case R.id.game_btnComment:
			owner.showCommentInput();
			break;
		// The post button also opens the input: a tap while the comment panel is hidden only shows
		// it, and only a tap while it is visible submits.
		case R.id.game_btnPostcomment:
			if(owner.commentPanel.getVisibility() == View.VISIBLE){
				owner.submitComment();
			}else{
				owner.showCommentInput();
			}
			
			break;
		case R.id.game_btnRefreshcomment:
			owner.refreshComments();
			break;
		}
	}
}
