// Stand-in for the tree list library repackaged as com.alnofen.treeview: the tree's model.
package com.alnofen.treeview;

import java.util.List;

/** Holds a tree of node ids with their levels and which nodes are expanded. */
public interface TreeStateManager<T> {
	/** Adds child as the last child of parent; a null parent adds a top-level node. */
	void addChild(T parent, T child);

	T getParent(T id);

	/** 0 for a top-level node. */
	int getLevel(T id);

	boolean hasChildren(T id);

	boolean isExpanded(T id);

	void setExpanded(T id, boolean expanded);

	/** The nodes shown, in order: each node followed by the children of expanded nodes. */
	List<T> getVisibleList();
}
