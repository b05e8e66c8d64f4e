/*
 * Deletes one file-browser entry once the user confirms, then reloads the listing and shows a
 * success toast. It is created by FileMenuListener for the delete menu item and reaches the
 * fragment through that listener's chain of owner fields.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.R;
import com.zentator.magicemu.util.ViewUtils;
import com.nortaza.model.FileItem;
import com.nortaza.tools.file.FileHelper;
import com.nortaza.util.ui.ButtonCallback;

class DeleteConfirmListener implements ButtonCallback {

    DeleteConfirmListener(FileMenuListener owner, FileItem entry) {
        super();
        this.menuListener = owner;
        this.entry = entry;
    }

    @Override
    public void onButtonClicked(int which) {
        // Any button other than OK leaves the file in place and the list unchanged.
        if (which == R.id.btnOK) {
            FileHelper.deleteFile(entry.getPath());
            // Reloading after the delete drops the removed entry from the displayed list.
            menuListener.longClickListener.fragment.reloadEntries();

            ViewUtils.showCenteredToast(menuListener.longClickListener.fragment.activity,
                    menuListener.longClickListener.fragment.getResources().getString(R.string.delete_success));
        }
    }

    final FileMenuListener menuListener;
    private final FileItem entry;
}
