/*
 * Holds only a final reference to the GameDetail passed to its constructor.
 */
package com.alnofen.fbaapp;

/**
 * Handed to a PatchAdapter by the detail screen that owns it.
 */
class PatchAdapterCallback {
	final GameDetail detail;

	PatchAdapterCallback(GameDetail detail) {
		this.detail = detail;
	}
}
