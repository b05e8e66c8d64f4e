/*
 * Runs on the thread it was created on and applies a finished file load to the browser fragment.
 * Every message triggers applyEntries, whatever its contents.
 */
package com.zentator.magicemu.ui;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    RefreshHandler(FileBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.applyEntries();
        super.handleMessage(msg);
    }

    final FileBrowserFragment fragment;
}
