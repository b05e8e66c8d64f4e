/*
 * Tells whether a load restarts the list or appends another page.
 */
package com.zentator.magicemu.ui;

public enum LoadType {
	REFRESH, LOAD_MORE
}
