/*
 * Stand-in for the pull-to-refresh library's PullToRefreshListView
 * (com.handmark.pulltorefresh.library): the pull-to-refresh view around a ListView; tells the
 * last-item listener when the list's last row comes into view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean lastVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // This fires as soon as the last row scrolls into view, while the library's list
                // waits for scrolling to stop before calling onLastItemVisible.
                boolean now = total > 0 && first + visible >= total;
                if (now && !lastVisible && lastItemVisibleListener != null) {
                    lastItemVisibleListener.onLastItemVisible();
                }
                lastVisible = now;
            }
        });
        return list;
    }
}
