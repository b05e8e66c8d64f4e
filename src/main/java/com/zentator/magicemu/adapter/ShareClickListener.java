package com.zentator.magicemu.adapter;

import android.view.View;

import com.zentator.magicemu.util.ViewUtils;

class ShareClickListener implements View.OnClickListener {
    final AIContentAdapter adapter;

    ShareClickListener(AIContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Only shows a toast; nothing is shared from here.
        ViewUtils.showToast(adapter.context, "分享给好友看哦~");
    }
}
