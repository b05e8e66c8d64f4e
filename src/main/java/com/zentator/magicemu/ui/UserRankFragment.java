/*
 * Builds a plain ListView in code and fills it, once per view creation, with every user from the
 * backend, ordered by points. The answer replaces users, and the adapter shows each user as rank,
 * nickname and points.
 */
package com.zentator.magicemu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseContentFragment;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The users ranked by their points, most first.
 */
public class UserRankFragment extends BaseContentFragment {

	List<AppUser> users = new ArrayList<AppUser>();
	private final RankAdapter adapter = new RankAdapter();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		view = list;

		BmobQuery<AppUser> query = new BmobQuery<AppUser>();
		// The leading minus makes the order descending, so the highest points come first.
		query.order("-points");
		query.findObjects(activity, new FindListener<AppUser>() {
			@Override
			public void onSuccess(List<AppUser> list) {
				// Cleared before adding, so a second answer replaces the list instead of listing
				// the users twice.
				users.clear();
				users.addAll(list);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(int code, String msg) {
				// On error only a log line is written, and the list keeps what it showed.
				LogUtils.error("user rank error " + msg);
			}
		});
		// The view returns at once, and the rows appear when the answer arrives.
		return view;
	}

	private class RankAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return users.size();
		}

		@Override
		public Object getItem(int position) {
			return users.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.user_rank_item, parent, false);
			}
			// The rank is position plus one, so position 0 shows 1. Users with equal points still
			// get different ranks, in list order.
			AppUser user = users.get(position);
			((TextView) convertView.findViewById(R.id.rank_index)).setText(String.valueOf(position + 1));
			((TextView) convertView.findViewById(R.id.rank_nick)).setText(user.getNickName());
			((TextView) convertView.findViewById(R.id.rank_points)).setText(String.valueOf(user.getPoints()));
			return convertView;
		}
	}
}
