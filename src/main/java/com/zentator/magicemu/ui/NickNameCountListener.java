package com.zentator.magicemu.ui;

import cn.bmob.v3.listener.CountListener;

import com.zentator.magicemu.util.ViewUtils;

/**
 * Writes the nickname only when the count is 0. A failed count says so, and the screen stays
 * open.
 */
class NickNameCountListener extends CountListener {
	final SaveClickListener parentListener;

	private final String inputText;

	NickNameCountListener(SaveClickListener listener, String inputText) {
		this.parentListener = listener;
		this.inputText = inputText;
	}

	@Override
	public void onFailure(int code, String msg) {
		ViewUtils.showTextToastOnUi(parentListener.fragment.getActivity(), "更改信息失败。请检查网络");
	}

	@Override
	public void onSuccess(int count) {
		if (count == 0) {
			parentListener.fragment.updateNickName(inputText);
		} else {
			ViewUtils.showTextToastOnUi(parentListener.fragment.getActivity(), "已存在："
					+ inputText);
		}
	}
}
