/*
 * Handles the result of saving a new signature, the same way as the nickname update: failure shows
 * a network toast, and success shows a toast, sets RESULT_OK and finishes the host activity.
 */
package com.zentator.magicemu.ui;

import android.app.Activity;

import cn.bmob.v3.listener.UpdateListener;

import com.zentator.magicemu.util.ViewUtils;

class SignatureUpdateListener extends UpdateListener {
	final UserTextEditFragment fragment;

	SignatureUpdateListener(UserTextEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int code, String msg) {
		ViewUtils.showTextToastOnUi(fragment.getActivity(), "更改信息失败。请检查网络");
	}

	@Override
	public void onSuccess() {
		ViewUtils.showTextToastOnUi(fragment.getActivity(), "更改信息成功。");
		fragment.getActivity().setResult(Activity.RESULT_OK);
		fragment.getActivity().finish();

	}
}
