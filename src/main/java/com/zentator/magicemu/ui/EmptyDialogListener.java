/*
 * A list-dialog listener for the root header's long-press menu; the switch has only a default
 * branch, so any selection does nothing.
 */
package com.zentator.magicemu.ui;

import com.nortaza.util.ui.ItemSelectListener;

class EmptyDialogListener implements ItemSelectListener {

    EmptyDialogListener(RootLongClickListener owner) {
        super();
        this.longClickListener = owner;
    }

    @Override
    public void onItemSelected(int which) {
        switch (which) {
            default:
                break;
        }
    }

    final RootLongClickListener longClickListener;
}
