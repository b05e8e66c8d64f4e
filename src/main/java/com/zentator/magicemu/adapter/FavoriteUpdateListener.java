/*
 * Receives the result of a favourite update through the Bmob UpdateListener callback. A failure is
 * logged and shown as a toast with the error code appended; a success is only logged.
 */
package com.zentator.magicemu.adapter;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.util.LogUtils;
import com.zentator.magicemu.util.ViewUtils;

class FavoriteUpdateListener extends UpdateListener {
    final AIContentAdapter adapter;

    FavoriteUpdateListener(AIContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtils.info("AIContentAdapter", "收藏失败。请检查网络~");
        ViewUtils.showToast(adapter.context, "收藏失败。请检查网络~" + code);
    }

    @Override
    public void onSuccess() {
        LogUtils.info("AIContentAdapter", "收藏成功。");
    }
}
