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
        this.$outerInstance = owner;
        this.entry = entry;
    }

    @Override
    public void onItemSelected(int which) {
        switch (which) {
            case 0:
                FileHelper.openFile($outerInstance.fragment.activity, new File(
                        entry.getPath()));
                break;

            case 1:
                // Cut only records the path; nothing moves until a paste.
                $outerInstance.fragment.pendingPath = entry.getPath();
                break;

            case 2:
                // Paste ignores the long-pressed entry. The target is currentPath plus "/" plus
                // the cut file's name, e.g. "/sdcard/roms" and "game.zip" give
                // "/sdcard/roms/game.zip".
                if ($outerInstance.fragment.pendingPath != null) {
                    File file = new File($outerInstance.fragment.pendingPath);

                    FileHelper.moveFile(file, $outerInstance.fragment.currentPath
                            + "/" + file.getName());

                    $outerInstance.fragment.pendingPath = null;
                    $outerInstance.fragment.reloadEntries();
                    ViewUtils.showCenteredToast($outerInstance.fragment.activity,
                            $outerInstance.fragment.getResources().getString(R.string.move_success));
                }
                break;

            case 3:
                // Delete only asks here; DeleteConfirmListener removes the file.
                DialogHelper.showMessageDialog($outerInstance.fragment.activity,
                        $outerInstance.fragment.getResources().getString(R.string.delete_confirm_message),
                        new DeleteConfirmListener(this, entry));
                break;

            default:
                break;
        }
    }

    final FileItemLongClickListener $outerInstance;
    private final FileItem entry;
}
