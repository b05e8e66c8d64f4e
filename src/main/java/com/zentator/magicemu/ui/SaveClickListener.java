/*
 * Saves the edited text when Save is pressed, but only when the trimmed input differs from the
 * original and is not empty. Unchanged input is ignored without a toast. Mode 0 writes the
 * signature directly; any other mode first counts users with that nickname, and
 * NickNameCountListener decides from the count.
 */
package com.zentator.magicemu.ui;

import android.text.TextUtils;
import android.view.View;

import cn.bmob.v3.BmobQuery;

import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.util.ViewUtils;

class SaveClickListener implements View.OnClickListener {
	final UserTextEditFragment fragment;

	SaveClickListener(UserTextEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String input = fragment.inputEditText.getText().toString().trim();
		if (!input.equals(fragment.originalText)) {
			if (TextUtils.isEmpty(input)) {
				ViewUtils.showTextToastOnUi(fragment.getActivity(), "请先输入。。。");
			} else {
				if (fragment.mode == 0) {
					fragment.updateSignature(input);
				} else {
					BmobQuery<AppUser> query = new BmobQuery<AppUser>();
					query.addWhereEqualTo("nickName", input);
					query.count(fragment.context, AppUser.class,
							new NickNameCountListener(this, input));
				}
			}
		}
	}
}
