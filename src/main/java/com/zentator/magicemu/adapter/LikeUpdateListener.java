/*
 * Update callback holding a ContentAdapter: a success only writes a log line under the
 * AIContentAdapter tag, and a failure is ignored.
 */
package com.zentator.magicemu.adapter;

import cn.bmob.v3.listener.UpdateListener;
import com.zentator.magicemu.util.LogUtils;

class LikeUpdateListener extends UpdateListener {
    final ContentAdapter adapter;

    LikeUpdateListener(ContentAdapter contentAdapter) {
        this.adapter = contentAdapter;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onSuccess() {
        LogUtils.info("AIContentAdapter", "点赞成功~");
    }
}
