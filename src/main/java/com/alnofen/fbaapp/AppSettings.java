/*
 * Static switches for the emulator screen and the key map that turns key codes into the core's
 * button bits, read while a game runs; FbaActivity sets useInputView from AppConfig.padEnabled.
 */
package com.alnofen.fbaapp;

import android.view.KeyEvent;

/**
 * Settings of the emulator screen: how the core runs, the screen orientation and the key map.
 * Key i of keyCodes presses keyMasks[i] (altKeyMasks[i] for ROMs that want the other button
 * order): up 1, down 2, left 4, right 8, buttons 1-6 0x10-0x200, coin 0x400, start 0x800.
 */
public class AppSettings {
	public static boolean useThreadedInit = true;
	public static boolean landscapeMode = true;
	public static boolean keyboardEnabled = true;
	/** Input comes from the on-screen pad (FbaActivity.inputView) instead of the keys. */
	public static boolean useInputView = false;
	public static boolean soundEnabled = true;
	public static boolean highQualityGl = false;
	public static boolean showControls = true;
	/** 0 follows the surface's shape. */
	public static int orientationMode = 0;
	public static String romPath = "";

	public static int[] keyCodes = { KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
			KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BUTTON_A,
			KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y,
			KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_SELECT,
			KeyEvent.KEYCODE_BUTTON_START, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R2,
			KeyEvent.KEYCODE_BUTTON_MODE };
	public static int[] keyMasks = { 1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400,
			0x800, 0x1000, 0x2000, 0x4000 };
	/**
	 * The alternate order swaps entries 5 and 6: KEYCODE_BUTTON_B presses 0x40 and
	 * KEYCODE_BUTTON_X presses 0x20.
	 */
	public static int[] altKeyMasks = { 1, 2, 4, 8, 0x10, 0x40, 0x20, 0x80, 0x100, 0x200, 0x400,
			0x800, 0x1000, 0x2000, 0x4000 };

	public static void log(String msg) {
		AppConfig.log(msg);
	}

	public static String romName(String path) {
		return AppConfig.getRomName(path);
	}
}
