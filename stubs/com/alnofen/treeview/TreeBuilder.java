// Stand-in for the tree list library repackaged as com.alnofen.treeview: fills a tree in order.
package com.alnofen.treeview;

/** Adds nodes in list order, each with its level; a node's parent is the last node above it at a lower level. */
public class TreeBuilder<T> {
	private final TreeStateManager<T> manager;
	private T lastAdded;

	public TreeBuilder(TreeStateManager<T> manager) {
		this.manager = manager;
	}

	public void addNextNode(T id, int level) {
		T parent = lastAdded;
		while (parent != null && manager.getLevel(parent) >= level) {
			parent = manager.getParent(parent);
		}
		manager.addChild(parent, id);
		lastAdded = id;
	}
}
