/*
 * Draws each tree node as a row holding a checkbox and a label. It keeps two records of the patch
 * selection in step: the static GameDetail.patchChecked array, indexed by patch, and the selected
 * set of node ids. getNewChildView builds each row once, and updateView refills it for whichever
 * id it currently shows. A click on a leaf flips its patch and redraws all rows, while every other
 * click goes to the base adapter.
 */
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
 * patch (its index in GameEntry.patchIndex) and a click on it checks or unchecks that patch.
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
		// The checkbox takes no touches or focus, so a tap on the row reaches handleItemClick,
		// which flips the state itself.
		check.setClickable(false);
		check.setFocusable(false);
		view.addView(check);
		view.addView(new TextView(detail));
		return view;
	}

	@Override
	public void updateView(View view, Long id) {
		// Row views are reused for different ids, so every part of the row is set here from the
		// node, not from what the row showed before.
		GameEntry entry = GameDetail.nodes[id.intValue()];
		LinearLayout row = (LinearLayout) view;
		CheckBox check = (CheckBox) row.getChildAt(0);
		// Non-leaf rows hide the box with GONE, so their label moves to the row's left edge.
		check.setVisibility(entry.isLeaf ? View.VISIBLE : View.GONE);
		if (entry.isLeaf)
			check.setChecked(GameDetail.patchChecked[entry.patchIndex]);
		((TextView) row.getChildAt(1)).setText(entry.name);
	}

	@Override
	public void handleItemClick(View view, Long id) {
		GameEntry entry = GameDetail.nodes[id.intValue()];
		if (!entry.isLeaf) {
			// Only non-leaf nodes get the base adapter's click handling.
			super.handleItemClick(view, id);
			return;
		}
		// patchChecked is flipped first and the set follows it, so each toggle here adds or
		// removes the same node id. Because selected is a Set, adding an id twice leaves a single
		// entry.
		boolean checked = !GameDetail.patchChecked[entry.patchIndex];
		GameDetail.patchChecked[entry.patchIndex] = checked;
		if (checked)
			selected.add(id);
		else selected.remove(id);
		// Every visible row is redrawn so that its checkbox reads the new patchChecked value.
		notifyDataSetChanged();
	}
}
