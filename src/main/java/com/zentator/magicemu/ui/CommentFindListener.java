/*
 * Handles one page of comments for the essay detail screen, either appending it to the comment
 * adapter or marking the end of the list. commentPageNum is stepped back by one on an error, and
 * on an empty page while it is above zero.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.SimpleComment;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

class CommentFindListener extends FindListener<SimpleComment>
{

    final EssayDetailFragment essayFragment;

    CommentFindListener(EssayDetailFragment detailFragment)
    {
        essayFragment = detailFragment;
    }

    @Override
    public void onError(int code, String msg)
    {
        LogUtils.debug("onError:" + msg);

        essayFragment.commentPageNum--;
    }

    @Override
    public void onSuccess(List<SimpleComment> list)
    {
        LogUtils.info("gba", "get comment success!" + list.size());

        // An empty list or a null last entry means no data. The label then says no more data if
        // the list already has comments, and no data loaded otherwise.
        if (list.size() == 0 || list.get(list.size() - 1) == null)
        {
            if (essayFragment.commentPageNum > 0)
            {

                if (essayFragment.commentAdapter.getItems().size() > 0)
                {
                    essayFragment.commentLabel.setText(essayFragment.getString(R.string.no_more_data));
                }
                else
                {
                    essayFragment.commentLabel.setText(essayFragment.getString(R.string.no_data_loaded));
                }

                essayFragment.commentPageNum--;
            }
        }
        else
        {
            if (list.size() < 10)
            {// 没有更多数据
                essayFragment.commentLabel.setText(essayFragment.getString(R.string.no_more_comment));
            }

            // Page 1 replaces the list rather than adding to it. A later page, say page 2 with 4
            // items, is appended and also sets the end label, since 4 < 10.
            if (essayFragment.commentPageNum == 1)
            {
                essayFragment.commentAdapter.getItems().clear();
            }

            essayFragment.commentAdapter.getItems().addAll(list);

            essayFragment.commentAdapter.notifyDataSetChanged();

            essayFragment.fixListViewHeight(essayFragment.commentListView);

            LogUtils.info("gba", "refresh");
        }
    }

}
