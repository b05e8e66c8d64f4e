/*
 * Drives the emulator activity under Robolectric with small ROM zips made on the fly. It checks
 * loading, pad touches and keys reaching the core's key state, and that surfaces and restarts keep
 * one emulation loop. It also covers pad editing, failed loads, saved states and per-game ini
 * settings. The helpers build a ROM in the app's files directory, launch with the romPath,
 * startMode and statePath extras, and send one-finger touches. Static AppConfig and ConfigFile
 * fields are flipped around launches and set back right after.
 */
package com.alnofen.fba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.ButtonFlags;
import com.alnofen.fbaapp.ConfigFile;
import com.alnofen.fbaapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FbaActivityTest {

	/**
	 * Writes a one-entry zip of 16 zero bytes named after the game and returns its path. The tests
	 * expect the name without .zip to become the loaded ROM name.
	 */
	static String makeRom(String name) throws Exception {
		File rom = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(rom));
		zip.putNextEntry(new ZipEntry(name + ".bin"));
		zip.write(new byte[16]);
		zip.close();
		return rom.getPath();
	}

	/**
	 * Launches through setup, so the activity is created, started and resumed before it is
	 * returned. A null statePath goes in as an extra like any other.
	 */
	static FbaActivity start(String romPath, int startMode, String statePath) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbaActivity.class)
				.putExtra("romPath", romPath).putExtra("startMode", startMode).putExtra("statePath", statePath);
		return Robolectric.buildActivity(FbaActivity.class, intent).setup().get();
	}

	static void touch(View v, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void romLoadsPadShowsAndStickPressReachesCore() throws Exception {
		FbaActivity activity = start(makeRom("sf2"), 0, null);
		assertEquals("sf2", FbaEmu.getRomText("", 0, 1));
		assertEquals("sf2", AppConfig.screenName);
		View pad = activity.findViewById(R.id.gamePad);
		assertTrue(pad.isShown());

		// The stick sits at 20% / 72% of the screen; its upper middle cell is "up" (bit 1).
		View root = activity.layoutView;
		// On an 800×480 layout this gives x = 160 and y = 345 − 64 = 281.
		int x = root.getWidth() / 5;
		int y = root.getHeight() * 72 / 100 - Math.min(root.getWidth(), root.getHeight()) * 2 / 15;
		touch(pad, MotionEvent.ACTION_DOWN, x, y);
		assertEquals(1, FbaEmu.keyState);
		touch(pad, MotionEvent.ACTION_UP, x, y);
		assertEquals(0, FbaEmu.keyState);

		// Button 1 (0x10) under one finger, the stick under another: a cancel lets both go.
		int d = Math.min(root.getWidth(), root.getHeight()) / 10;
		// On 800×480, d is 48 and this first finger lands at (592, 393).
		touch(pad, MotionEvent.ACTION_DOWN, root.getWidth() * 8 / 10 - d, root.getHeight() * 72 / 100 + d);
		long t = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		ids[0].id = 0;
		ids[1].id = 1;
		at[0].x = root.getWidth() * 8 / 10 - d;
		at[0].y = root.getHeight() * 72 / 100 + d;
		at[1].x = x;
		at[1].y = y;
		// The action packs pointer index 1 into its upper bits, marking the second finger as the
		// one going down while the first stays held. The expected state ORs both fingers' bits:
		// 0x10 | 0x01.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(0x11, FbaEmu.keyState);
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(0, FbaEmu.keyState);
	}

	@Test
	public void newSurfaceAndRestartRunOneLoopAndNoEmptyCore() throws Exception {
		// The pad is off only while the activity starts, and the flag is restored right after.
		AppConfig.padEnabled = false;
		String rom = makeRom("dino");
		FbaActivity activity = start(rom, 0, null);
		AppConfig.padEnabled = true;
		FbaGLView view = activity.glView;
		// The private emuThread is read by reflection. After a surface is destroyed and a new one
		// created, the first loop thread must end within a second, so two loops never run
		// together.
		Field thread = FbaGLView.class.getDeclaredField("emuThread");
		thread.setAccessible(true);
		view.surfaceCreated(view.getHolder());
		Thread first = (Thread) thread.get(view);
		view.surfaceDestroyed(view.getHolder());
		view.surfaceCreated(view.getHolder());
		first.join(1000);
		assertFalse(first.isAlive());

		// A restart that finds the ROM gone runs no frame, so no key reaches the core.
		view.surfaceDestroyed(view.getHolder());
		new File(rom).delete();
		activity.restartGame();
		// With the pad off at launch, this key would otherwise reach the core on the next frame,
		// as the pad-off test shows. Here keyState must stay 0.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		view.runFrame();
		assertEquals(0, FbaEmu.keyState);
	}

	@Test
	public void padOffKeysReachCoreAndBackUnloadsIt() throws Exception {
		AppConfig.padEnabled = false;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbaActivity.class).putExtra("romPath", makeRom("dino"));
		ActivityController<FbaActivity> controller = Robolectric.buildActivity(FbaActivity.class, intent).setup();
		FbaActivity activity = controller.get();
		AppConfig.padEnabled = true;
		// Keys are applied on the next frame, so each press and release is followed by runFrame
		// before checking. Button A maps to 0x10.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		activity.glView.runFrame();
		assertEquals(0x10, FbaEmu.keyState);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
		activity.glView.runFrame();
		assertEquals(0, FbaEmu.keyState);

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		assertEquals("", FbaEmu.getRomText("", 0, 1));
		start(makeRom("kof97"), 0, null);
		assertEquals("kof97", FbaEmu.getRomText("", 0, 1));
	}

	@Test
	public void padEditButtonsChangeScaleAndAlphaSaveKeepsCancelReverts() throws Exception {
		FbaActivity activity = start(makeRom("kof97"), 0, null);
		// Menu opens the pad edit popup. One scale click moves the scale by 0.1 from 1.0, giving
		// 1.1 for the stick and 0.9 for the buttons.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		EditModePopup popup = activity.editPopup;
		assertTrue(popup.isShowing());
		popup.stickUpView.performClick();
		popup.buttonsDownView.performClick();
		popup.alphaUpView.performClick();
		assertEquals(1.1f, activity.emuPad.getStickScale(), 0.001f);
		assertEquals(0.9f, activity.emuPad.getButtonsScale(), 0.001f);
		assertEquals(110, activity.emuPad.getPadAlpha());
		popup.saveView.performClick();
		assertFalse(popup.isShowing());

		// In the second session, changes made and then cancelled must fall back to the values
		// saved above, not to the defaults.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		popup.stickUpView.performClick();
		popup.alphaDownView.performClick();
		popup.cancelView.performClick();
		assertEquals(1.1f, activity.emuPad.getStickScale(), 0.001f);
		assertEquals(110, activity.emuPad.getPadAlpha());
	}

	@Test
	public void badRomFailsAndGameIniAndStateAreTakenAtStart() throws Exception {
		// No file exists at this path, so the activity finishes, shows the load-failed toast and
		// leaves nothing loaded.
		FbaActivity failed = start(new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.zip").getPath(), 0, null);
		assertTrue(failed.isFinishing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.GameLoadFailed), ShadowToast.getTextOfLatestToast());
		assertEquals("", FbaEmu.getRomText("", 0, 1));

		// A state saved before, and the game's ini as the settings screens write it.
		String rom = makeRom("mslug");
		AppConfig.initRomPaths(RuntimeEnvironment.getApplication());
		// The state is made through the core directly with key state 0x30, so restoring it can be
		// seen in keyState.
		FbaEmu.loadRom(rom);
		FbaEmu.setKeyState(0x30);
		String state = AppConfig.saveDir + "mslug.2";
		assertEquals(0, FbaEmu.saveState(state));
		// screenIndex is saved as 1 into the game's ini and then reset to 0. A scaleMode of 2 at
		// start can therefore only come from reading that ini.
		ConfigFile.screenIndex = 1;
		ConfigFile.saveConfig(RuntimeEnvironment.getApplication(), AppConfig.iniDir + AppConfig.getGameKey("mslug") + ".ini");
		ConfigFile.screenIndex = 0;

		FbaActivity activity = start(rom, 1, state);
		assertEquals(0x30, FbaEmu.keyState);
		assertEquals(2, ButtonFlags.scaleMode);

		// Command 11 (screen settings) carries a new screen mode to the viewport.
		activity.glView.viewWidth = 640;
		activity.glView.viewHeight = 480;
		ConfigFile.screenIndex = 0;
		activity.sendBroadcast(new Intent("GameMenuAct.action").putExtra("game cmd", 11));
		// The broadcast is delivered on the main looper, so the looper is idled before reading
		// displayRect. Screen index 0 fills the whole 640×480 view.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new Rect(0, 0, 640, 480), activity.glView.displayRect);
	}
}
