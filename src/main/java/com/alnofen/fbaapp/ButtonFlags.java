/*
 * Keeps the running game's button and screen state in static fields. loadConfig reads the ini
 * through ConfigFile and derives scaleMode. Key events (setButton) and pad touches (buttonPressed)
 * set the turbo flags.
 */
package com.alnofen.fbaapp;

import android.content.Context;

/**
 * Button and screen state of the running game, taken from its ini by loadConfig.
 */
public class ButtonFlags {
	/** 1 full, 2 original size, 3 double size, 4 ratio 4:3 (3:4 upright), else fit keeping the ratio. */
	public static int scaleMode = 0;
	/** The ROM wants AppSettings.altKeyMasks instead of keyMasks. */
	public static boolean altMapping = false;
	/** Buttons (0x40, 0x80, 0x100, 0x200) that fire on their own while the game runs. */
	public static int buttonSet = 0;

	public static boolean turboAEnabled = false;
	public static boolean turboAOn = false;
	public static int turboAMask = 0x10;
	public static boolean turboBEnabled = false;
	public static boolean turboBOn = false;
	public static int turboBMask = 0x20;
	/** Directions turned a quarter clockwise, for upright games. */
	public static boolean rotated = false;

	public static boolean firstToggled = false;
	public static boolean secondToggled = false;
	/** Coin and start, the pad's two toggle buttons. */
	public static int firstToggleMask = 0x400;
	public static int secondToggleMask = 0x800;

	/** ConfigFile.screenIndex to scaleMode: full, original, auto stretch (fit), 3:4, 4:3. */
	static final int[] SCALE_OF_SCREEN = { 1, 2, 0, 4, 4 };

	/** Loads the game's ini into ConfigFile and takes the scale mode from it. */
	public static void loadConfig(Context c, String path, int player) {
		ConfigFile.loadConfig(c, path);
		applyScreen();
	}

	/** Sets scaleMode from ConfigFile.screenIndex. */
	public static void applyScreen() {
		int i = ConfigFile.screenIndex;
		// A screenIndex outside 0 to 4 gives 0, fit keeping the ratio.
		scaleMode = (i >= 0 && i < SCALE_OF_SCREEN.length) ? SCALE_OF_SCREEN[i] : 0;
	}

	/** A key of a turbo button turns its turbo on while it is held. */
	public static void setButton(int mask, boolean down) {
		// Two separate checks, not else-if, so a mask that is both turbo masks sets both flags.
		if (mask == turboAMask) {
			turboAOn = down;
		}
		if (mask == turboBMask) {
			turboBOn = down;
		}
	}

	/** A pad touch on a turbo button switches its turbo on or off. */
	public static void buttonPressed(int mask) {
		if (mask == turboAMask) {
			turboAOn = !turboAOn;
		}
		if (mask == turboBMask) {
			turboBOn = !turboBOn;
		}
	}

	public static boolean isSet(int mask) {
		// With buttonSet 0xC0, mask 0x80 gives true and 0x100 false.
		return (buttonSet & mask) != 0;
	}
}
