package com.zentator.magicemu.ui;

import android.os.Handler;

import com.alnofen.fbaapp.AppConfig;
import com.zentator.magicemu.util.FileUtils;

import java.io.File;

class FileLoadThread extends Thread {

    FileLoadThread(FileBrowserFragment $parent, Handler handler) {
        super();
        this.$outerInstance = $parent;
        this.handler = handler;
    }

    @Override
    public void run() {
        // ROM titles come from the title list, read again on each load as the game list does.
        AppConfig.loadRomConfig($outerInstance.activity);

        // The root lists internal storage, plus external storage only when getStorageInfo returns
        // a value for it.
        if ("$ROOT".equals($outerInstance.currentPath)) {
            $outerInstance.allEntries.clear();

            String internal = FileUtils.getInternalPath($outerInstance.activity);
            String external = FileUtils.getExternalPath($outerInstance.activity);
            File[] roots = null;

            if ((FileUtils.getStorageInfo($outerInstance.activity, external)) != null) {
                roots = new File[2];
                roots[0] = new File(internal);
                roots[1] = new File(external);
            } else {
                roots = new File[1];
                roots[0] = new File(internal);
            }

            $outerInstance.addRootEntries(roots);
        } else {
            File current = new File($outerInstance.currentPath);

            // A vanished directory leaves allEntries untouched and sends no message, so
            // applyEntries is not called.
            if (!current.exists()) {
                return;
            }

            $outerInstance.allEntries.clear();

            File[] sdchildren = current.listFiles();
            $outerInstance.addFileEntries(sdchildren);
        }

        handler.sendEmptyMessage(0);
    }

    final FileBrowserFragment $outerInstance;
    private final Handler handler;
}
