/*
 * Carries out the chosen long-press menu action on one entry, by index in the order
 * FileItemLongClickListener builds the menu. Cut only records the entry's path in the fragment's
 * pendingPath, and paste later moves that file into the current folder. Delete asks for
 * confirmation first and hands the work to DeleteConfirmListener.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.R;
import com.zentator.magicemu.util.ViewUtils;
import com.nortaza.model.FileItem;
import com.nortaza.tools.file.FileHelper;
import com.nortaza.util.ui.DialogHelper;
import com.nortaza.util.ui.ItemSelectListener;

import java.io.File;

class FileMenuListener implements ItemSelectListener {

    FileMenuListener(FileItemLongClickListener owner, FileItem entry) {
        super();
        this.longClickListener = owner;
        this.entry = entry;
    }

    @Override
    public void onItemSelected(int which) {
        switch (which) {
            case 0:
                FileHelper.openFile(longClickListener.fragment.activity, new File(
                        entry.getPath()));
                break;

            case 1:
                // Cut remembers the path only; nothing moves until paste is chosen.
                longClickListener.fragment.pendingPath = entry.getPath();
                break;

            case 2:
                // Paste does nothing when no file has been cut.
                if (longClickListener.fragment.pendingPath != null) {
                    File file = new File(longClickListener.fragment.pendingPath);

                    // The target is the current folder plus the file name: "/sdcard/roms/a.zip"
                    // pasted in "/sdcard/games" moves to "/sdcard/games/a.zip".
                    FileHelper.moveFile(file, longClickListener.fragment.currentPath
                            + "/" + file.getName());

                    // Clearing the pending path means one cut can be pasted only once.
                    longClickListener.fragment.pendingPath = null;
                    longClickListener.fragment.reloadEntries();
                    ViewUtils.showCenteredToast(longClickListener.fragment.activity,
                            longClickListener.fragment.getResources().getString(R.string.move_success));
                }
                break;

            case 3:
                DialogHelper.showMessageDialog(longClickListener.fragment.activity,
                        longClickListener.fragment.getResources().getString(R.string.delete_confirm_message),
                        new DeleteConfirmListener(this, entry));
                break;

            default:
                break;
        }
    }

    final FileItemLongClickListener longClickListener;
    private final FileItem entry;
}
