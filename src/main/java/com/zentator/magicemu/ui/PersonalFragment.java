/*
 * Fills the personal page from the backend. loadData looks up the current user's record by
 * objectId, and showUser puts the nickname, signature and avatar into the views. Edits go through
 * EditSignActivity; its index and title are set through static setters before it starts, and the
 * current text travels as an extra. A RESULT_OK answer repeats the lookup, so the page then shows
 * what the server holds.
 */
package com.zentator.magicemu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseContentFragment;
import com.zentator.magicemu.base.BaseFragment;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.util.ViewUtils;

import java.util.List;

/**
 * Shows the signed-in user's icon, nickname and signature; a tap on the nickname or the signature
 * opens its editor, and the user is loaded again when the editor reports RESULT_OK.
 */
public class PersonalFragment extends BaseFragment {

	private static final int REQUEST_EDIT = 1;

	ImageView iconView;
	TextView nickText;
	TextView signatureText;
	private View nickRow;
	private View signatureRow;

	public static BaseContentFragment newInstance() {
		return new PersonalFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_personal;
	}

	@Override
	protected void initViews(View root) {
		iconView = (ImageView) root.findViewById(R.id.person_icon);
		nickText = (TextView) root.findViewById(R.id.person_nick);
		signatureText = (TextView) root.findViewById(R.id.person_signature);
		nickRow = root.findViewById(R.id.person_nick_row);
		signatureRow = root.findViewById(R.id.person_signature_row);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void setupListeners() {
		nickRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openEditor(1, R.string.personNick, nickText);
			}
		});
		signatureRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openEditor(0, R.string.personSignature, signatureText);
			}
		});
	}

	/**
	 * Index 0 edits the signature, any other the nickname; the current text goes as "sign".
	 */
	void openEditor(int index, int titleId, TextView current) {
		// Index and title go through static setters rather than the intent, so they must be set
		// before the start, and every editor opened afterwards shares them.
		EditSignActivity.setSignIndex(index);
		EditSignActivity.setSignText(getString(titleId));
		Intent intent = new Intent(context, EditSignActivity.class);
		intent.putExtra("sign", current.getText().toString());
		startActivityForResult(intent, REQUEST_EDIT);
	}

	@Override
	protected void loadData() {
		AppUser user = MyApplication.getInstance().getCurrentUser();
		// With no signed-in user nothing is loaded, and the views keep their text.
		if (user == null) {
			return;
		}
		// The host activity must implement ProgressListener; otherwise this cast throws
		// ClassCastException.
		final ProgressListener progress = (ProgressListener) activity;
		progress.showProgress();
		BmobQuery<AppUser> query = new BmobQuery<AppUser>();
		// Matching on objectId gives at most one record; an empty list leaves the views unchanged.
		query.addWhereEqualTo("objectId", user.getObjectId());
		query.findObjects(context, new FindListener<AppUser>() {
			@Override
			public void onSuccess(List<AppUser> list) {
				progress.hideProgress();
				if (!list.isEmpty()) {
					showUser(list.get(0));
				}
			}

			@Override
			public void onError(int code, String msg) {
				progress.hideProgress();
				// The error text is shown as a toast, and the views keep their old content.
				ViewUtils.showToast(context, msg);
			}
		});
	}

	void showUser(AppUser user) {
		nickText.setText(user.getNickName());
		signatureText.setText(user.getSignature());
		// Without an avatar the icon view is left as it was.
		if (user.getAvatar() != null) {
			ImageLoader.getInstance().displayImage(user.getAvatar().getFileUrl(context), iconView,
					MyApplication.getInstance().createImageOptions(R.drawable.ic_launcher));
		}
	}

	@Override
	public void onResultReceived(int requestCode, int resultCode, Intent data) {
		// Other request codes and cancelled edits are ignored.
		if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
			loadData();
		}
	}
}
