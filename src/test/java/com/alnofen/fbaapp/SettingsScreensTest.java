/*
 * Covers the emulator's settings screens: general options, per-game screen settings, cheats and
 * player key devices. Each test writes through a screen and reloads the static AppConfig or
 * ConfigFile values from storage or the core. It then checks that a freshly created screen, or the
 * core, sees the change. setUp runs AppConfig.initRomPaths before every test so that rootDir,
 * iniDir and configDir are set. Tests put back the statics they change at the end, because those
 * fields outlive the test method.
 */
package com.alnofen.fbaapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnofen.fba.FbaEmu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	@Before
	public void setUp() {
		AppConfig.initRomPaths(RuntimeEnvironment.getApplication());
	}

	/** The option each cheat is on with in the core, -1 for off. */
	static int[] coreCheats() throws Exception {
		// cheatState is private and static, so it is read by reflection with a null receiver. The
		// array holds one entry per cheat, in file order.
		Field state = FbaEmu.class.getDeclaredField("cheatState");
		state.setAccessible(true);
		return (int[]) state.get(null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void optionActSavesSettingsThatReadBack() {
		OptionAct act = Robolectric.setupActivity(OptionAct.class);
		((CheckBox) act.findViewById(R.id.opt_pad)).setChecked(false);
		((Spinner) act.findViewById(R.id.opt_frame_skip)).setSelection(3);
		// Save stores the check box and the spinner choice, then closes the screen.
		act.findViewById(R.id.opt_save).performClick();
		assertTrue(act.isFinishing());

		// The statics are set to other values before initRomPaths reloads them, so the asserts can
		// only pass on values read back from storage.
		AppConfig.padEnabled = true;
		AppConfig.frameSkip = -1;
		AppConfig.rootDir = null;
		AppConfig.initRomPaths(act);
		assertFalse(AppConfig.padEnabled);
		// Spinner position 3 reads back as frameSkip 2.
		assertEquals(2, AppConfig.frameSkip);
		act = Robolectric.setupActivity(OptionAct.class);
		assertFalse(((CheckBox) act.findViewById(R.id.opt_pad)).isChecked());
		// These statics are put back for later tests.
		AppConfig.padEnabled = true;
		AppConfig.frameSkip = -1;
	}

	@Test
	public void screenSettingsSaveTheGameIniAndApplyToTheRunningGame() throws Exception {
		// screenName selects which ini file save writes.
		AppConfig.screenName = "sf2";
		ConfigFile.screenIndex = 0;
		ConfigFile.frameSkip = -1;
		GameSettingScreen screen = Robolectric.setupActivity(GameSettingScreen.class);
		screen.screenSpinner.setSelection(3);
		screen.skipSpinner.setSelection(2);
		// Idling delivers the spinner selection callbacks, which send a command to the running
		// game.
		idle();
		// The first broadcast sent carries the GameMenuAct.action action with game cmd 11.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("GameMenuAct.action", sent.getAction());
		assertEquals(11, sent.getIntExtra("game cmd", 0));
		screen.findViewById(R.id.btn_screen_save).performClick();
		Properties ini = new Properties();
		ini.load(new java.io.FileInputStream(AppConfig.iniDir + "sf2.ini"));
		// Index 3 is stored together with an indexValue of 1, so the two keys do not hold the same
		// number.
		assertEquals("3", ini.getProperty("screenIndex"));
		assertEquals("1", ini.getProperty("indexValue"));

		screen = Robolectric.setupActivity(GameSettingScreen.class);
		screen.screenSpinner.setSelection(1);
		idle();
		// Apply sets ConfigFile.screenIndex and AppConfig.screenMode from the selection, here both
		// 1, and closes the screen.
		screen.findViewById(R.id.btn_screen_apply).performClick();
		assertEquals(1, ConfigFile.screenIndex);
		assertEquals(1, AppConfig.screenMode);
		assertTrue(screen.isFinishing());
		// These statics are put back for later tests.
		AppConfig.screenMode = 0;
		AppConfig.frameSkip = -1;
	}

	@Test
	public void cheatsShowAndChosenOptionsReachTheCore() throws Exception {
		// The rom is a one-entry zip under rootDir. The test requires loadRom to return 0 for it.
		String rom = AppConfig.rootDir + "sf2.zip";
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(rom));
		zip.putNextEntry(new ZipEntry("sf2.bin"));
		zip.close();
		File cheats = new File(AppConfig.configDir, "cheats/sf2.ini");
		cheats.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(cheats);
		// Three cheats are written, in this order: two with several options and one with a single
		// option. The later steps rely on that order and those option counts.
		out.write("cheat \"Lives\"\n0 \"Off\"\n1 \"On\"\ncheat \"Power\"\n0 \"Off\"\n1 \"Low\"\n2 \"High\"\ncheat \"Debug\"\n0 \"On\"\n".getBytes());
		out.close();
		FbaEmu.soInit(0, AppConfig.rootDir, "", "sf2", AppConfig.configDir, null);
		assertEquals(0, FbaEmu.loadRom(rom));

		GameCheat cheat = Robolectric.setupActivity(GameCheat.class);
		LinearLayout list = (LinearLayout) cheat.findViewById(R.id.ll_cheat_container);
		// Buttons follow file order, so child 1 is the second cheat.
		assertEquals("Power", ((Button) list.getChildAt(1)).getText().toString());
		list.getChildAt(1).performClick();
		Spinner options = (Spinner) cheat.findViewById(R.id.spinner1);
		// Its three options fill spinner1, and position 2 picks the third.
		assertEquals(3, options.getCount());
		options.setSelection(2);
		idle();
		// A cheat with a single option is turned on with that option.
		list.getChildAt(2).performClick();
		idle();
		cheat.findViewById(R.id.btn_cheat_close).performClick();
		// The first cheat was never touched, so it reads -1. The second got option 2, and the
		// single-option third was turned on with option 0.
		assertArrayEquals(new int[] { -1, 2, 0 }, coreCheats());
		assertTrue(cheat.isFinishing());

		cheat = Robolectric.setupActivity(GameCheat.class);
		list = (LinearLayout) cheat.findViewById(R.id.ll_cheat_container);
		list.getChildAt(0).performClick();
		// Cheat 0 is turned on and then reset, which clears cheatEnabled and, once the screen
		// closes, puts the core's entry back to -1.
		cheat.findViewById(R.id.btn_cheat_reset).performClick();
		assertFalse(cheat.cheatEnabled[0]);
		cheat.findViewById(R.id.btn_cheat_close).performClick();
		assertEquals(-1, coreCheats()[0]);
		// Unloads the rom so that the core does not keep it for later tests.
		FbaEmu.unloadRom();
	}

	@Test
	public void definedKeysChooseAPlayersDevice() {
		DefineKeys keys = Robolectric.setupActivity(DefineKeys.class);
		ShadowActivity shadow = shadowOf(keys);
		// Row 1 is player 2. Its click starts KeyMapAct for a result, with playerIndex 1.
		keys.getListView().performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
		assertEquals(1, forResult.intent.getIntExtra("playerIndex", 0));

		KeyMapAct map = Robolectric.buildActivity(KeyMapAct.class, forResult.intent).setup().get();
		ListView devices = (ListView) map.findViewById(R.id.keymap_list);
		// Item 1 of the device list is the keyboard.
		assertEquals("Keyboard", devices.getAdapter().getItem(1));
		devices.performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		// The result is handed to the caller by hand, because Robolectric does not route a
		// finished activity's result to the activity that started it.
		shadow.receiveResult(forResult.intent, Activity.RESULT_OK, null);
		TextView row = (TextView) keys.getListAdapter().getView(1, null, keys.getListView());
		// The row shows the stored AppConfig.playerDevices entry, which is set back to None
		// afterwards.
		assertEquals("Player 2: Keyboard", row.getText().toString());
		AppConfig.playerDevices[1] = "None";
	}
}
