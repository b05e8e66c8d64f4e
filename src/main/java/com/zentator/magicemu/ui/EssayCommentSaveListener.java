/*
 * Callback for saving a comment on an essay screen. It reaches into EssayDetailFragment's adapter,
 * list view, edit text and essay, so it must only run while that fragment's views exist. The
 * result of the essay update goes to CommentUpdateListener.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.listener.SaveListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.SimpleComment;
import com.zentator.magicemu.util.ViewUtils;

/**
 * After the comment is saved, this links it to the essay and raises the comment count. A save
 * failure only shows a toast.
 */
class EssayCommentSaveListener extends SaveListener {
	final EssayDetailFragment detailFragment;
	private final SimpleComment comment;

	EssayCommentSaveListener(EssayDetailFragment detailFragment,
			SimpleComment comment) {
		this.detailFragment = detailFragment;
		this.comment = comment;
	}

	@Override
	public void onFailure(int code, String msg) {
		// Shows the must_login text for any save failure, whatever the code is.
		ViewUtils.showToast(detailFragment.context,
				detailFragment.getString(R.string.must_login));

	}

	@Override
	public void onSuccess() {
		// The comment is appended locally only while the shown list is under 10, one page.
		// Otherwise the local list is left as is.
		if (detailFragment.commentAdapter.getData().size() < 10) {
			detailFragment.commentAdapter.getData().add(comment);
			detailFragment.commentAdapter.notifyDataSetChanged();
			// Resized after the data change so the list's height covers the new row.
			detailFragment.fixListViewHeight(detailFragment.commentListView);
		}
		// Cleared and hidden whether or not the row was appended.
		detailFragment.commentEditText.setText("");
		detailFragment.hideCommentInput();

		// The relation carries only the new comment. The essay's counter rises locally and on the
		// server by 1.
		BmobRelation relation = new BmobRelation();
		relation.add(comment);
		detailFragment.essay.setRelation(relation);
		detailFragment.essay.setComment(detailFragment.essay.getComment() + 1);
		detailFragment.essay.increment("comment", 1);
		detailFragment.essay.update(detailFragment.context,
				new CommentUpdateListener(this));
	}
}
