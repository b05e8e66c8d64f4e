/*
 * Callbacks a pulling list calls to start a reload or to fetch the next page.
 */
package com.nortaza.util.listview;

/**
 * Told when the list is pulled down past its header (reload) or up past its end (load more).
 */
public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}
