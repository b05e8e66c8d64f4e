package com.alnofen.fba;

import com.alnofen.fbaapp.PathPredicate;
import com.alnofen.util.EventListener;

/**
 * Emulator control interface that is also an EventListener and a PathPredicate, so one object
 * fills all three roles.
 */
public interface EmuControl extends EventListener, PathPredicate {
	public void setSlot(int value);

	public void setMode(int value);

	public void resetState();

	public void saveState();

	public void setEnabled(boolean value);

	public int getStateCount();

	public int getCountByName(String name);

	public int getIndexByName(String name);
}
