package com.zentator.magicemu.ui;

import android.view.View;

import com.zentator.magicemu.R;

/**
 * A single listener for the bottom bar and the comment controls, dispatched by view id.
 */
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

            // "up" adds a love and "stamp" adds a hate.
            case R.id.bottom_up_button:
                essayFragment.addLove();
                break;

            case R.id.bottom_stamp_button:
                essayFragment.addHate();
                break;
            case R.id.bottom_favorite_button:
                essayFragment.toggleFavorite();
                break;
            case R.id.comment_link_text:
                essayFragment.showCommentInput();
                break;
            case R.id.bottom_comment_button:
                // The comment button does two jobs: it submits if the input is already open, and
                // opens the input otherwise.
                if (essayFragment.commentInputLayout.getVisibility() == View.VISIBLE)
                {
                    essayFragment.submitComment();
                }
                else
                {
                    essayFragment.showCommentInput();
                }
                break;

            case R.id.sign_more_btn:
                essayFragment.refreshComments();
                break;

            // Unknown ids are ignored.
            default:

                break;
        }
    }
}
