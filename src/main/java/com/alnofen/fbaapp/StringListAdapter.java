/*
 * Adapter that shows a list of strings in item_simple_label rows. Row views are reused through a
 * ViewHolder stored as each view's tag.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		// The list is held by reference, so later changes to it show once the adapter is notified.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply the positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the layout's root layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_label, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.label = (TextView) convertView.findViewById(R.id.item_label);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.label.setText(items.get(position));
		return convertView;
	}
}
