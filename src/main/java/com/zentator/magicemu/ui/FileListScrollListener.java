/*
 * Keeps the side bar's highlighted letter in step with the first entry visible while the list
 * scrolls. Each scroll callback past the headers recomputes the letter from that entry's name.
 */
package com.zentator.magicemu.ui;

import android.widget.AbsListView;

import com.nortaza.model.FileItem;

class FileListScrollListener implements AbsListView.OnScrollListener {

    FileListScrollListener(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the list has two header views before the first entry
        if (firstVisibleItem >= 2) {
            FileItem entry = (FileItem) fragment.adapter
                    .getItem(firstVisibleItem - 2);

            // Takes the upper-cased first pinyin character of the name, and a non-letter selects
            // "#". This mirrors the letter rule used for sorting.
            String sortKey = fragment.pinyinHelper.toPinyin(entry.getName())
                    .substring(0, 1).toUpperCase();

            if (sortKey.matches("[A-Z]")) {
                fragment.sideBar.setChoose(sortKey);
                fragment.sideBar.invalidate();
            } else {
                fragment.sideBar.setChoose("#");
                fragment.sideBar.invalidate();
            }
        }
    }

    final FileBrowserFragment fragment;
}
