package com.alnofen.fba;

import com.alnofen.fbaapp.PathPredicate;
import com.alnofen.util.GameCommands;

/**
 * Emulator control interface that is also GameCommands and a PathPredicate, so one object
 * fills all three roles.
 */
public interface EmuControl extends GameCommands, PathPredicate {
	public void setSlot(int value);

	public void setScreenMode(int value);

	public void applyScreenSettings();

	public void saveState();

	public void setPadEditing(boolean value);

	public int getStateCount();

	public int getCountByName(String name);

	public int getFreeSlot(String name);
}
