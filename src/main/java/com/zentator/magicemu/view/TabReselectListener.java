package com.zentator.magicemu.view;

/**
 * Receives a click on the already selected tab.
 */
public interface TabReselectListener {

	/**
	 * Notify the listener that the specified tab has been reselected.
	 * 
	 * @param index index of the tab selected
	 */
	public void onTabReselected(int index);
	
}
