/*
 * A long press on a comment row of GameDetailFragment offers deletion, but only to users whose vip
 * level is above 9.
 */
package com.zentator.magicemu.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.SimpleComment;
import com.nortaza.util.ui.DialogHelper;

class GameCommentLongClickListener implements AdapterView.OnItemLongClickListener {
	final GameDetailFragment owner;

	GameCommentLongClickListener(GameDetailFragment gameDetailFragment) {
		owner = gameDetailFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		// The row position indexes owner.comments, the list the comment adapter shows.
		final SimpleComment comment = owner.comments.get(position);
		if (owner.currentUser.getVip() > 9) {
			DialogHelper.showMessageDialog(owner.activity, owner.getResources().getString(R.string.message_delcomment), new CommentDeleteCallback(this, comment));
		}

		// Returns true in every case, so the long press is consumed even when no dialog opens.
		return true;
	}
}
