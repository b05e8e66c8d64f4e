/*
 * Lets the user edit one text field of their profile, the signature or the nickname, chosen by
 * mode. initData puts the current value from the "sign" argument into the edit box.
 * SaveClickListener compares the input with that value and calls updateSignature or
 * updateNickName, whose listeners finish the activity on success.
 */
package com.zentator.magicemu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseFragment;
import com.zentator.magicemu.entity.AppUser;

public class UserTextEditFragment extends BaseFragment {
	String originalText;

	/**
	 * 0 selects the signature; any other value selects the nickname, as decided in
	 * SaveClickListener.
	 */
	int mode;
	private Button saveButton;
	EditText inputEditText;

	/**
	 * When the system recreates the fragment through this no-argument constructor, mode comes from
	 * EditSignActivity.signIndex rather than from any earlier value.
	 */
	public UserTextEditFragment() {
		this(EditSignActivity.signIndex);
	}

	public UserTextEditFragment(int mode) {
		this.mode = mode;
	}

	public static UserTextEditFragment newInstance(int mode) {
		return new UserTextEditFragment(mode);
	}

	void updateSignature(String newSignature) {
		AppUser user = MyApplication.getInstance().getCurrentUser();
		// Nothing is sent when no user is logged in or the text is null.
		if (user != null && newSignature != null) {
			user.setSignature(newSignature);
			user.update(context, new SignatureUpdateListener(this));
		}
	}

	void updateNickName(String newNickName) {
		AppUser user = MyApplication.getInstance().getCurrentUser();
		if (user != null && newNickName != null) {
			user.setNickName(newNickName);
			user.update(context, new NickNameUpdateListener(this));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_sign_edit;
	}

	@Override
	protected void setupListeners() {
		saveButton.setOnClickListener(new SaveClickListener(this));
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initViews(View root) {
		inputEditText = (EditText) root.findViewById(R.id.input_edit);
		saveButton = (Button) root.findViewById(R.id.save_button);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			// Without arguments, originalText stays null and the box stays empty, so
			// SaveClickListener treats any non-empty input as changed.
			originalText = args.getString("sign", "");
			inputEditText.setText(originalText);
		}
	}
}
