// Stand-in for the tree list library repackaged as com.alnofen.treeview: the tree's list view.
package com.alnofen.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A ListView showing an AbstractTreeViewAdapter; a click on a row goes to the adapter. */
public class TreeViewList extends ListView {
	public TreeViewList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof AbstractTreeViewAdapter) {
			setOnItemClickListener((AbstractTreeViewAdapter<?>) adapter);
		}
	}
}
