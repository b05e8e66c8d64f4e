/*
 * Routes clicks from the essay detail controls to the matching EssayDetailFragment action based on
 * the clicked view's id; unknown ids are ignored.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import com.zentator.magicemu.R;

class EssayClickListener implements View.OnClickListener
{

    final EssayDetailFragment essayFragment;

    EssayClickListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {

            // The love text adds a love and the hate text adds a hate.
            case R.id.loveText:
                essayFragment.addLove();
                break;

            case R.id.hateText:
                essayFragment.addHate();
                break;
            case R.id.favoriteText:
                essayFragment.toggleFavorite();
                break;
            case R.id.commentText:
                essayFragment.showCommentInput();
                break;
            case R.id.commentSend:
                // The send button doubles as an opener: while the input is hidden, a click shows
                // it, and only a click while it is visible submits.
                if (essayFragment.commentInputLayout.getVisibility() == View.VISIBLE)
                {
                    essayFragment.submitComment();
                }
                else
                {
                    essayFragment.showCommentInput();
                }
                break;

            // The comment label also acts as a reload control for the comment list.
            case R.id.commentLabel:
                essayFragment.refreshComments();
                break;

            default:

                break;
        }
    }
}
