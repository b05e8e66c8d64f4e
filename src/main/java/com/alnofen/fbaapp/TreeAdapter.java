package com.alnofen.fbaapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnofen.treeview.AbstractTreeViewAdapter;
import com.alnofen.treeview.TreeStateManager;

import java.util.Set;

/**
 * The patch tree of the detail screen. A node id is an index into GameDetail.nodes; a leaf is one
 * patch (its index in GameEntry.size) and a click on it checks or unchecks that patch.
 */
class TreeAdapter extends AbstractTreeViewAdapter<Long> {
	final GameDetail detail;
	final Set<Long> selected;

	TreeAdapter(GameDetail detail, Set<Long> selected, TreeStateManager<Long> treeStateManager, int numberOfLevels) {
		super(detail, treeStateManager, numberOfLevels);
		this.detail = detail;
		this.selected = selected;
	}

	@Override
	public View getNewChildView(Long id) {
		LinearLayout view = new LinearLayout(detail);
		CheckBox check = new CheckBox(detail);
		check.setClickable(false);
		check.setFocusable(false);
		view.addView(check);
		view.addView(new TextView(detail));
		return view;
	}

	@Override
	public void updateView(View view, Long id) {
		GameEntry entry = GameDetail.nodes[id.intValue()];
		LinearLayout row = (LinearLayout) view;
		CheckBox check = (CheckBox) row.getChildAt(0);
		// isDirectory holds whether the entry is a leaf.
		check.setVisibility(entry.isDirectory ? View.VISIBLE : View.GONE);
		if (entry.isDirectory)
			check.setChecked(GameDetail.patchChecked[entry.size]);
		((TextView) row.getChildAt(1)).setText(entry.name);
	}

	@Override
	public void handleItemClick(View view, Long id) {
		GameEntry entry = GameDetail.nodes[id.intValue()];
		if (!entry.isDirectory) {
			super.handleItemClick(view, id);
			return;
		}
		boolean checked = !GameDetail.patchChecked[entry.size];
		GameDetail.patchChecked[entry.size] = checked;
		if (checked)
			selected.add(id);
		else selected.remove(id);
		notifyDataSetChanged();
	}
}
