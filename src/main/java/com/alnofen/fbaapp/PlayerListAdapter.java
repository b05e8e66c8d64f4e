package com.alnofen.fbaapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class PlayerListAdapter extends ArrayAdapter<String> {
	final DefineKeys activity;
	private final Context context;

	PlayerListAdapter(DefineKeys activity, Context context, int textViewResourceId, String[] objects, Context tContext) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		this.context = tContext;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// One 20sp row per player, as in KeyMapAdapter.
		TextView label = new TextView(context);
		label.setTextSize(20);
		label.setText(getItem(position));
		return label;
	}
}
