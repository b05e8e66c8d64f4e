// Stand-in for the tree list library repackaged as com.alnofen.treeview: the tree's model in memory.
package com.alnofen.treeview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A TreeStateManager kept in memory; new nodes start expanded. */
public class InMemoryTreeStateManager<T> implements TreeStateManager<T> {
	private final List<T> roots = new ArrayList<T>();
	private final Map<T, Node<T>> nodes = new HashMap<T, Node<T>>();

	private static class Node<T> {
		final T parent;
		final int level;
		final List<T> children = new ArrayList<T>();
		boolean expanded = true;

		Node(T parent, int level) {
			this.parent = parent;
			this.level = level;
		}
	}

	@Override
	public void addChild(T parent, T child) {
		// An id already in the tree is added again here and its node replaced, while the library's
		// manager throws NodeAlreadyInTreeException.
		if (parent == null) {
			roots.add(child);
			nodes.put(child, new Node<T>(null, 0));
		} else {
			Node<T> parentNode = nodes.get(parent);
			parentNode.children.add(child);
			nodes.put(child, new Node<T>(parent, parentNode.level + 1));
		}
	}

	@Override
	public T getParent(T id) {
		// An unknown id throws NullPointerException here, not the library's
		// NodeNotInTreeException.
		return nodes.get(id).parent;
	}

	@Override
	public int getLevel(T id) {
		return nodes.get(id).level;
	}

	@Override
	public boolean hasChildren(T id) {
		return !nodes.get(id).children.isEmpty();
	}

	@Override
	public boolean isExpanded(T id) {
		return nodes.get(id).expanded;
	}

	@Override
	public void setExpanded(T id, boolean expanded) {
		nodes.get(id).expanded = expanded;
	}

	@Override
	public List<T> getVisibleList() {
		List<T> visible = new ArrayList<T>();
		addVisible(roots, visible);
		return visible;
	}

	private void addVisible(List<T> ids, List<T> visible) {
		for (T id : ids) {
			visible.add(id);
			Node<T> node = nodes.get(id);
			if (node.expanded) {
				addVisible(node.children, visible);
			}
		}
	}
}
