/*
 * After the server accepts a love, marks the essay as loved, saves it through
 * EssayLocalCache.saveFav and shows a confirmation toast. A failure is ignored without any
 * message.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.database.EssayLocalCache;
import com.zentator.magicemu.util.ViewUtils;

class LoveSuccessListener extends UpdateListener
{

    final EssayDetailFragment essayFragment;

    LoveSuccessListener(EssayDetailFragment fragment)
    {
        essayFragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg)
    {
    }

    @Override
    public void onSuccess()
    {
        // setMyLove runs before saveFav, so the cached copy records the love.
        essayFragment.essay.setMyLove(true);
        EssayLocalCache.getInstance(essayFragment.activity).saveFav(essayFragment.essay);
        ViewUtils.showToast(essayFragment.activity, essayFragment.getString(R.string.msg_loved));
    }
}
