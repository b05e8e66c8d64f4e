/*
 * Collects essays related to the one on the detail screen into relatedEssays, one page at a time.
 * An entry counts as related when the first space-separated word of its title matches the current
 * essay's and it is not the same object. Each non-empty page advances relatedSkip and may request
 * the next page. Errors and empty pages step relatedSkip back, never below zero.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.entity.EssayEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class RelevantEssayListener extends FindListener<EssayEntity>
{

    final EssayDetailFragment essayFragment;

    RelevantEssayListener(EssayDetailFragment fragment)
    {
        essayFragment = fragment;
    }

    @Override
    public void onError(int code, String msg)
    {
        LogUtils.debug("onError:" + msg);

        if (essayFragment.relatedSkip > 0)
            essayFragment.relatedSkip--;
    }

    @Override
    public void onSuccess(List<EssayEntity> essays)
    {
        LogUtils.debug("fetchRelevantGames success:" + essays.size());

        Boolean found = false;

        if (essays != null && essays.size() > 0)
        {
            for (EssayEntity entry : essays)
            {
                String entryTitle = entry.getTitle();
                String essayTitle = essayFragment.essay.getTitle();
                boolean related = false;

                if (entryTitle != null && essayTitle != null)
                {

                    // For example, "Metal Slug 3" and "Metal Slug X" both start with "Metal" and
                    // count as related.
                    String[] entryWords = entryTitle.split(" ");
                    String[] essayWords = essayTitle.split(" ");

                    // 标题首个词相同即视为相关
                    related = entryWords[0].equals(essayWords[0]);
                }

                if (related && !entry.getObjectId().equals(essayFragment.essay.getObjectId()))
                {
                    essayFragment.relatedEssays.add(entry);

                    LogUtils.debug("relevantGames:" + essayFragment.relatedEssays.size());
                    found = true;
                }
            }

            if (found)
            {
                // The related list is refreshed and made visible only when this page added
                // something.
                essayFragment.relatedAdapter.notifyDataSetChanged();
                if (essayFragment.contentLayout.getVisibility() != View.VISIBLE)
                {
                    essayFragment.contentLayout.setVisibility(View.VISIBLE);
                }

            }

            essayFragment.relatedSkip++;
            // More pages are requested while fewer than 8 related essays are held and relatedPage
            // is under 30; relatedPage is read but not changed here.
            if (essayFragment.relatedEssays.size() < 8 && essayFragment.relatedPage < 30)
            {
                essayFragment.loadRelatedEssays(false);
            }
        }
        else
        {
            if (essayFragment.relatedSkip > 0)
                essayFragment.relatedSkip--;
        }
    }
}
