// Stand-in for the tree list library repackaged as com.alnofen.treeview: the base of tree adapters.
package com.alnofen.treeview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the visible nodes of a TreeStateManager, one row each: a "+"/"-" sign for a node with
 * children, then the subclass's view, indented by the node's level. A click on a node with
 * children collapses or expands it. Subclasses make and fill the views of the nodes.
 */
public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {
	protected final Activity activity;
	protected final TreeStateManager<T> treeStateManager;
	protected final int numberOfLevels;
	private List<T> visibleList;

	public AbstractTreeViewAdapter(Activity activity, TreeStateManager<T> treeStateManager, int numberOfLevels) {
		this.activity = activity;
		this.treeStateManager = treeStateManager;
		this.numberOfLevels = numberOfLevels;
		this.visibleList = treeStateManager.getVisibleList();
	}

	/** Makes a new, empty view for a node's row; updateView fills it. */
	public abstract View getNewChildView(T id);

	/** Fills the view (made by getNewChildView, maybe for another node) for the node id. */
	public abstract void updateView(View view, T id);

	/** A click on a row: expands or collapses a node with children. */
	public void handleItemClick(View view, T id) {
		if (treeStateManager.hasChildren(id)) {
			treeStateManager.setExpanded(id, !treeStateManager.isExpanded(id));
			notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		handleItemClick(view, getItem(position));
	}

	@Override
	public void notifyDataSetChanged() {
		visibleList = treeStateManager.getVisibleList();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return visibleList.size();
	}

	@Override
	public T getItem(int position) {
		return visibleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T id = getItem(position);
		LinearLayout row = (LinearLayout) convertView;
		TextView sign;
		View child;
		if (row == null) {
			row = new LinearLayout(activity);
			row.setGravity(Gravity.CENTER_VERTICAL);
			sign = new TextView(activity);
			sign.setMinWidth(dp(24));
			sign.setGravity(Gravity.CENTER);
			child = getNewChildView(id);
			row.addView(sign);
			row.addView(child, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		} else {
			sign = (TextView) row.getChildAt(0);
			child = row.getChildAt(1);
		}
		if (treeStateManager.hasChildren(id)) {
			sign.setText(treeStateManager.isExpanded(id) ? "-" : "+");
		} else {
			sign.setText("");
		}
		int level = Math.min(treeStateManager.getLevel(id), numberOfLevels - 1);
		row.setPadding(level * dp(20), 0, 0, 0);
		updateView(child, id);
		return row;
	}

	private int dp(int value) {
		return (int) (value * activity.getResources().getDisplayMetrics().density);
	}
}
