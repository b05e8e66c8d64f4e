/*
 * Handles a tap in the slot dialog. which is the 0-based row index, the same index showSlots
 * labelled, so slotPath gives the file shown in that row. A save always writes through the
 * callbacks, replacing any file already in the slot. A load first checks that the file exists.
 */
package com.alnofen.fbaapp;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Saves to or loads from the slot picked. An empty slot cannot be loaded.
 */
class StateSlotListener implements DialogInterface.OnClickListener {
	final StateManager manager;
	final boolean save;

	StateSlotListener(StateManager manager, boolean save) {
		this.manager = manager;
		this.save = save;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String path = manager.slotPath(which);
		if (save) {
			// This needs callbacks to have been set through StateManager.setCallbacks before the
			// dialog is used.
			manager.callbacks.saveState(path);
		} else if (new File(path).exists()) {
			manager.callbacks.loadGameState(path);
		} else {
			// Nothing is passed to the emulator for an empty slot; the user only sees a short
			// toast.
			Toast.makeText(manager.activity, R.string.state_null_name, Toast.LENGTH_SHORT).show();
		}
	}
}
