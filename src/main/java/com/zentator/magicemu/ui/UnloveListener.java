/*
 * Shows a disliked toast when the server update succeeds. A failure is ignored without a message,
 * and unlike the love path, nothing is saved locally.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.util.ViewUtils;

class UnloveListener extends UpdateListener
{

    final EssayDetailFragment essayFragment;

    UnloveListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public void onFailure(int code, String msg)
    {
    }

    @Override
    public void onSuccess()
    {
        ViewUtils.showToast(essayFragment.activity, essayFragment.getString(R.string.msg_disliked));
    }

}
