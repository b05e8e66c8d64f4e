/*
 * Builds the save and load state dialogs for one ROM. save and load both go through showSlots,
 * which labels eight slots from the files on disk and hands the pick to a StateSlotListener.
 * slotPath is the one place slot files are named, and the listener uses it too. setCallbacks has
 * to be called before a slot is picked, because the listener calls straight into callbacks.
 */
package com.alnofen.fbaapp;

import android.app.AlertDialog;

import com.alnofen.fba.EmuCallbacks;
import com.alnofen.fba.FbaActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lets the user pick one of the game's eight state slots (AppConfig.saveDir + rom + "." + n),
 * then saves or loads it through the callbacks.
 */
public class StateManager {
	static final int SLOTS = 8;
	final FbaActivity activity;
	final String romName;
	EmuCallbacks callbacks;

	public StateManager(FbaActivity activity, String romPath) {
		this.activity = activity;
		// Only the ROM name is kept, and slot files are named from it, so two ROM paths that give
		// the same name share their slots.
		romName = AppConfig.getRomName(romPath);
	}

	public void setCallbacks(EmuCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void save() {
		showSlots(R.string.MenuSaveState, true);
	}

	public void load() {
		showSlots(R.string.MenuLoadState, false);
	}

	String slotPath(int slot) {
		// Slot numbers on disk are 0-based, so the third row of ROM abc maps to AppConfig.saveDir
		// followed by abc.2, while its label reads 3.
		return AppConfig.saveDir + romName + "." + slot;
	}

	/** Each slot shows its number and, when saved, the time of saving. */
	void showSlots(int title, boolean save) {
		String tag = activity.getString(R.string.state_tag);
		SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		String[] labels = new String[SLOTS];
		for (int i = 0; i < SLOTS; i++) {
			File f = new File(slotPath(i));
			// The label shows the 1-based slot number, and an existing file adds two spaces and
			// its modification time in yy/MM/dd HH:mm:ss. Row i of the dialog is slot i, which is
			// the index the listener receives.
			labels[i] = tag + (i + 1) + (f.exists() ? "  " + sdf.format(new Date(f.lastModified())) : "");
		}
		new AlertDialog.Builder(activity).setTitle(title)
				.setItems(labels, new StateSlotListener(this, save)).show();
	}
}
