/*
 * Handles the result of updating a comment. On success it reloads comments through the detail
 * fragment reached via the save listener, gives the current user 2 points and shows a success
 * toast. On failure it only logs the message.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.UserPoints;
import com.zentator.magicemu.util.LogUtils;
import com.zentator.magicemu.util.ViewUtils;

class CommentUpdateListener extends UpdateListener {
	final EssayCommentSaveListener saveListener;

	CommentUpdateListener(EssayCommentSaveListener saveListener) {
		this.saveListener = saveListener;
	}

	@Override
	public void onFailure(int code, String msg) {
		LogUtils.info("gba", "更新评论失败。" + msg);
	}

	@Override
	public void onSuccess() {
		LogUtils.info("gba", "更新评论成功。");
		// loadComments fetches the next page, because it advances commentPageNum on every call.
		saveListener.detailFragment.loadComments();
		UserPoints.addPointsAndSave(saveListener.detailFragment.context,
				saveListener.detailFragment.currentUser, 2);
		ViewUtils.showToast(saveListener.detailFragment.context,
				saveListener.detailFragment.getString(R.string.comment_success));
	}
}
