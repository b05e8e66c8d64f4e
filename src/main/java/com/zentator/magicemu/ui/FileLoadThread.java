/*
 * Loads the current folder's listing on a background thread and then signals the fragment's
 * handler to display it. For the "$ROOT" sentinel it lists the storage roots; otherwise it lists
 * the children of currentPath.
 */
package com.zentator.magicemu.ui;

import android.os.Handler;

import com.alnofen.fbaapp.AppConfig;
import com.zentator.magicemu.util.FileUtils;

import java.io.File;

class FileLoadThread extends Thread {

    FileLoadThread(FileBrowserFragment fragment, Handler handler) {
        super();
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        // ROM titles come from the title list, read again on each load as the game list does.
        AppConfig.loadRomConfig(fragment.activity);

        if ("$ROOT".equals(fragment.currentPath)) {
            fragment.allEntries.clear();

            String internal = FileUtils.getInternalPath(fragment.activity);
            String external = FileUtils.getExternalPath(fragment.activity);
            File[] roots = null;

            // External storage is listed only when storage info is found for it; otherwise only
            // internal storage appears.
            if ((FileUtils.getStorageInfo(fragment.activity, external)) != null) {
                roots = new File[2];
                roots[0] = new File(internal);
                roots[1] = new File(external);
            } else {
                roots = new File[1];
                roots[0] = new File(internal);
            }

            fragment.addRootEntries(roots);
        } else {
            File current = new File(fragment.currentPath);

            if (!current.exists()) {
                // A missing folder returns before clearing entries or sending a message, so the
                // shown list keeps its previous contents.
                return;
            }

            fragment.allEntries.clear();

            File[] sdchildren = current.listFiles();
            fragment.addFileEntries(sdchildren);
        }

        // The message value is not read; any message makes RefreshHandler run applyEntries.
        handler.sendEmptyMessage(0);
    }

    final FileBrowserFragment fragment;
    private final Handler handler;
}
