/*
 * Handles the confirm dialog for deleting a comment. On OK it deletes the comment and removes it
 * from the owner's list and adapter. It takes 5 points from the comment's author and lowers the
 * game's comment count locally and on the server.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.SimpleComment;
import com.zentator.magicemu.entity.UserPoints;
import com.zentator.magicemu.util.ViewUtils;
import com.nortaza.util.ui.ButtonCallback;

class CommentDeleteCallback implements ButtonCallback {
	final GameCommentLongClickListener outer;
	private final SimpleComment comment;

	CommentDeleteCallback(GameCommentLongClickListener commentLongClickListener, SimpleComment simpleComment) {
		outer = commentLongClickListener;
		comment = simpleComment;
	}

	@Override
	public void onButtonClicked(int resId) {
		// Any other button id, such as cancel, leaves the comment, points and counts untouched.
		if (resId == R.id.btnOK) {
			AppUser from = comment.getUser();
			comment.delete(outer.owner.activity);
			outer.owner.comments.remove(comment);
			outer.owner.commentAdapter.notifyDataSetChanged();
			UserPoints.addPointsAndSave(outer.owner.activity,from, -5);
			outer.owner.game.setComment(outer.owner.game.getComment() - 1);
            outer.owner.game.increment("comment", -1);
			outer.owner.game.update(outer.owner.activity);
			// The count label is redrawn from the game's local comment field after the changes
			// above.
			outer.owner.commentCountView.setText(outer.owner.game.getComment() + "");
			
		    ViewUtils.showToast(outer.owner.activity, "myvip:"+outer.owner.currentUser.getVip()+" user:"+from.getNickName());

		}
	}
}
