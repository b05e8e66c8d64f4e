/*
 * Shows the current user's nickname and sends taps on three rows to their screens. The fragment is
 * its own click listener, and onClick picks the target by view id. Personal data and favourites
 * have their own activities. Settings go through CommonActivity, which is first told through a
 * static setter to host AppSettingFragment.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseKeyFragment;
import com.zentator.magicemu.entity.AppUser;

/**
 * The main frame's third page: the current user's nickname and the ways into the user's own
 * screens (personal data, favourites, settings).
 */
public class UserCenterFragment extends BaseKeyFragment implements View.OnClickListener {

	TextView nickText;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_center;
	}

	@Override
	protected void initViews(View parent) {
		nickText = (TextView) parent.findViewById(R.id.user_nick);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void setupListeners() {
		view.findViewById(R.id.user_personal_row).setOnClickListener(this);
		view.findViewById(R.id.user_fav_row).setOnClickListener(this);
		view.findViewById(R.id.user_setting_row).setOnClickListener(this);
	}

	// The login finishes in the background and the nickname may be edited, so it is read on resume.
	@Override
	public void onResume() {
		super.onResume();
		AppUser user = MyApplication.getInstance().getCurrentUser();
		// With no signed-in user the nickname shows as empty.
		nickText.setText(user == null ? "" : user.getNickName());
	}

	@Override
	public void onClick(View v) {
		// Taps on views with other ids do nothing.
		switch (v.getId()) {
		case R.id.user_personal_row:
			startActivity(new Intent(activity, PersonalActivity.class));
			break;
		case R.id.user_fav_row:
			startActivity(new Intent(activity, FavGamesActivity.class));
			break;
		case R.id.user_setting_row:
			// The fragment name travels through a static setter rather than the intent, so it must
			// be set before the activity starts.
			CommonActivity.setFragmentName("AppSettingFragment");
			startActivity(new Intent(activity, CommonActivity.class));
			break;
		}
	}
}
