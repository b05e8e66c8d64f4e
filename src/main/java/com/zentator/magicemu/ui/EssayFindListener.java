/*
 * Receives the result of an essay lookup for the detail screen. The first entry found becomes the
 * fragment's essay and is bound to the views, and an empty result clears essay without binding. An
 * error shows the network error view with 0.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.EssayEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class EssayFindListener extends FindListener<EssayEntity>
{
    final EssayDetailFragment essayFragment;

    EssayFindListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public void onError(int code, String msg)
    {
        LogUtils.info("gba", "find failed." + msg);
        essayFragment.showNetworkError(0);
    }

    @Override
    public void onSuccess(List<EssayEntity> list)
    {

        LogUtils.info("gba", "find success." + list.size());
        if (list != null && list.size() != 0)
        {
            essayFragment.essay = list.get(0);
            essayFragment.bindEssay();
        }
        else
        {
            essayFragment.essay = null;
        }
    }

}
