package com.zentator.magicemu.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the view for the tab at index.
 */
public interface TabViewFactory {
	
	/**
	 * Return a custom tab view created from the given tab index.
	 * 
	 * @param container parent of the tab view
	 * @param index index of the tab
	 * @return tab view
	 */
	public View createView (ViewGroup container, int index);
	
}
