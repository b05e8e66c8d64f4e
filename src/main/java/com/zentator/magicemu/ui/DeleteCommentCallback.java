/*
 * Carries out a comment deletion once the confirmation dialog's OK button is pressed; any other
 * button does nothing. It deletes the comment on the server, drops it from the shown list and
 * takes 5 points from the comment's author. It then lowers the essay's comment count both in the
 * local field and through an increment sent with update, and shows the new count.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.SimpleComment;
import com.zentator.magicemu.entity.UserPoints;
import com.zentator.magicemu.util.ViewUtils;
import com.nortaza.util.ui.ButtonCallback;

class DeleteCommentCallback implements ButtonCallback
{

    final CommentLongClickListener parent;
    private final SimpleComment selectedComment;

    DeleteCommentCallback(CommentLongClickListener parent, SimpleComment selectedComment)
    {
        this.parent = parent;
        this.selectedComment = selectedComment;
    }

    @Override
    public void onButtonClicked(int id)
    {
        if (id == R.id.btnOK)
        {

            AppUser user = selectedComment.getUser();
            selectedComment.delete(parent.essayFragment.activity);
            parent.essayFragment.comments.remove(selectedComment);
            parent.essayFragment.commentAdapter.notifyDataSetChanged();

            // The -5 points go to the comment's author, not to the user who deleted it.
            UserPoints.addPointsAndSave(parent.essayFragment.activity, user, -5);

            parent.essayFragment.essay.setComment(parent.essayFragment.essay.getComment() - 1);
            parent.essayFragment.essay.increment("comment", -1);
            parent.essayFragment.essay.update(parent.essayFragment.activity);

            parent.essayFragment.commentCountText.setText("" + parent.essayFragment.essay.getComment());

            ViewUtils.showToast(parent.essayFragment.activity, "myvip:" + parent.essayFragment.currentUser.getVip() + " user:" + user.getNickName());
        }
    }
}
