/*
 * Opens a two-item list dialog when the path header is long-pressed. Selections go to
 * EmptyDialogListener, and returning true consumes the press.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import com.nortaza.util.ui.DialogHelper;

class RootLongClickListener implements View.OnLongClickListener {

    RootLongClickListener(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String[] items = {"1", "3"};

        DialogHelper.showListDialog(fragment.activity, items, -1,
                new EmptyDialogListener(this));
        return true;
    }

    final FileBrowserFragment fragment;
}
