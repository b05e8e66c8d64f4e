/*
 * Adds nothing to TreeAdapter: it passes the detail screen, the selection set, the tree state
 * manager and the level count straight to it, so it draws and toggles patches exactly as
 * TreeAdapter does.
 */
package com.alnofen.fbaapp;

import com.alnofen.treeview.TreeStateManager;

import java.util.Set;

/**
 * A second view of the patch tree over the same selection and model.
 */
class SecondaryTreeAdapter extends TreeAdapter {

	SecondaryTreeAdapter(GameDetail detail, Set<Long> selected, TreeStateManager<Long> treeStateManager, int numberOfLevels) {
		super(detail, selected, treeStateManager, numberOfLevels);
	}
}
