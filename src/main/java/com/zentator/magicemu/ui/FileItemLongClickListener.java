/*
 * Shows the open, cut, paste and delete menu when an entry is long-pressed. The chosen item is
 * handled by a FileMenuListener bound to that entry.
 */
package com.zentator.magicemu.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zentator.magicemu.R;
import com.nortaza.model.FileItem;
import com.nortaza.util.ui.DialogHelper;

import java.io.File;

class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {

    FileItemLongClickListener(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has two header views before the first entry
        if (position < 2) {
            // Returning false for header rows leaves the event unconsumed.
            return false;
        }

        final FileItem entry = (FileItem) fragment.adapter
                .getItem(position - 2);

        // Shows the file name of the pending cut path, for example "a.zip" for
        // "/sdcard/roms/a.zip", or nothing when no file is pending.
        String clipPath = fragment.pendingPath != null ? new File(
                fragment.pendingPath).getName() : "";

        String curPath = new StringBuilder(fragment
                .getResources().getString(R.string.file_menu_paste)).append(
                "   ").append(clipPath).toString();
        // The order of items fixes the indices FileMenuListener switches on: 0 open, 1 cut, 2
        // paste, 3 delete.
        String[] items = new String[]{
                fragment.getResources().getString(R.string.file_menu_open),
                fragment.getResources().getString(R.string.file_menu_cut), curPath,
                fragment.getResources().getString(R.string.file_menu_delete)};

        DialogHelper.showListDialog(fragment.activity, items, -1,
                new FileMenuListener(this, entry));
        // Returning true consumes the long press.
        return true;
    }

    final FileBrowserFragment fragment;
}
