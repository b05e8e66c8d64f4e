/*
 * Callback for the counter update sent by LikeClickListener: a success shows a toast through the
 * click listener's adapter context, and a failure is ignored.
 */
package com.zentator.magicemu.adapter;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.util.ViewUtils;

class HateUpdateListener extends UpdateListener {
    final LikeClickListener clickListener;

    HateUpdateListener(LikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onSuccess() {
        ViewUtils.showToast(clickListener.adapter.context, "点踩成功~");
    }
}
