/*
 * Opens a delete confirmation for a long-pressed comment only when the current user's vip level is
 * above 9, so a level of 10 gets the dialog and 9 does not. The chosen comment is handed to
 * DeleteCommentCallback.
 */
package com.zentator.magicemu.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.SimpleComment;
import com.nortaza.util.ui.DialogHelper;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener
{

    final EssayDetailFragment essayFragment;

    CommentLongClickListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        SimpleComment selectedComment = essayFragment.comments.get(position);

        if (essayFragment.currentUser.getVip() > 9)
        {
            DeleteCommentCallback callback = new DeleteCommentCallback(this, selectedComment);
            DialogHelper.showMessageDialog(essayFragment.activity, essayFragment.getResources().getString(R.string.dlg_verify_delete_comment), callback);
        }

        // Returning true consumes the long press even when no dialog is shown.
        return true;
    }
}
