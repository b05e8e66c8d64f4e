package com.zentator.magicemu.ui;

import android.widget.AbsListView;

import com.nortaza.model.FileItem;

class FileListScrollListener implements AbsListView.OnScrollListener {

    FileListScrollListener(FileBrowserFragment $parent) {
        super();
        this.$outerInstance = $parent;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // the list has two header views before the first entry
        if (firstVisibleItem >= 2) {
            FileItem entry = (FileItem) $outerInstance.adapter
                    .getItem(firstVisibleItem - 2);

            String sortKey = $outerInstance.pinyinHelper.toPinyin(entry.getName())
                    .substring(0, 1).toUpperCase();

            if (sortKey.matches("[A-Z]")) {
                $outerInstance.sideBar.setChoose(sortKey);
                $outerInstance.sideBar.invalidate();
            } else {
                $outerInstance.sideBar.setChoose("#");
                $outerInstance.sideBar.invalidate();
            }
        }
    }

    final FileBrowserFragment $outerInstance;
}
