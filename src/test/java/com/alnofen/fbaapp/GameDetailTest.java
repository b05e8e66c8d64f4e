/*
 * Exercises the game detail screen against files made in setUp: a ROM, two screenshots, one state
 * slot and two patch files. It checks the info text, the screenshot gallery with deletion, the
 * slot and patch grids, and the patch tree built from the patches' first lines. It also covers the
 * ways a game is launched and the options menu.
 */
package com.alnofen.fbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnofen.fba.FbaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
	String romPath;

	/**
	 * Creates parent directories first and writes the text as UTF-8, replacing any old content.
	 */
	static void write(String path, String text) throws Exception {
		new File(path).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(path);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	@Before
	public void setUp() throws Exception {
		// Paths come from AppConfig, so it is set up before any file name is built.
		AppConfig.initRomPaths(RuntimeEnvironment.getApplication());
		romPath = AppConfig.rootDir + "roms/sf2.zip";
		write(romPath, "rom");
		write(AppConfig.screenshotDir + "sf2_0.png", "png");
		write(AppConfig.screenshotDir + "sf2_1.png", "png");
		// Only the state with suffix .2 exists, so the slot grid holds one entry.
		write(AppConfig.saveDir + "sf2.2", "state");
		// The first line of each patch file is what the tree rows show.
		write(AppConfig.rootDir + "ips/sf2/a.dat", "Hack v2\r\nfaster");
		write(AppConfig.rootDir + "ips/sf2/b.dat", "Hack/Turbo\r\nturbo");
	}

	GameDetail start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetail.class)
				.putExtra("romPath", romPath).putExtra("romTitle", "Street Fighter II");
		return Robolectric.buildActivity(GameDetail.class, intent).setup().get();
	}

	@Test
	public void showsInfoScreenshotsSlotsAndPatches() {
		GameDetail detail = start();
		assertTrue(((TextView) detail.findViewById(R.id.game_info)).getText().toString().startsWith("sf2 @"));
		assertEquals(2, detail.galleryAdapter.getCount());
		assertEquals(1, detail.gridView.getAdapter().getCount());
		// The one slot is the .2 file, yet its label holds 3.
		assertTrue(detail.slotAdapter.labels[0].contains("3"));

		detail.screenshotGallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		String shown = detail.savedImagePaths.get(detail.selectedPosition);
		// A blank menu item is enough here: the delete acts on the selected screenshot, removing
		// both its file and its gallery entry.
		detail.onContextItemSelected(new RoboMenuItem());
		assertFalse(new File(shown).exists());
		assertEquals(1, detail.galleryAdapter.getCount());

		((RadioGroup) detail.findViewById(R.id.display_mode)).check(R.id.radio_patch);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(detail.patchAdapter, detail.gridView.getAdapter());
		detail.gridView.performItemClick(detail.gridView.getChildAt(0), 0, 0);
		assertTrue(GameDetail.patchChecked[0]);

		// The tree keeps "Hack/Turbo" under "Hack", not under "Hack v2": closing "Hack" hides it.
		assertEquals(List.of("Hack", "Turbo", "Hack v2"), treeRows(detail));
		// Row 1 is the nested child, so clicking it sets patchChecked[1].
		detail.mTreeAdapter.handleItemClick(null, detail.mTreeAdapter.getItem(1));
		assertTrue(GameDetail.patchChecked[1]);
		detail.mTreeAdapter.handleItemClick(null, detail.mTreeAdapter.getItem(0));
		assertEquals(List.of("Hack", "Hack v2"), treeRows(detail));
	}

	/**
	 * Each visible tree row is held by the adapter as an index into GameDetail.nodes, and this
	 * maps it to that node's name.
	 */
	static List<String> treeRows(GameDetail detail) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < detail.mTreeAdapter.getCount(); i++)
			rows.add(GameDetail.nodes[detail.mTreeAdapter.getItem(i).intValue()].name);
		return rows;
	}

	@Test
	public void playsFromButtonShortcutAndSlot() {
		GameDetail detail = start();
		ShadowActivity shadow = shadowOf(detail);
		detail.findViewById(R.id.action_button).performClick();
		Intent started = shadow.getNextStartedActivity();
		assertEquals(FbaActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(romPath, started.getStringExtra("romPath"));

		AppConfig.shortcutEnabled = true;
		// With shortcuts on, a down and up of the first shortcut's key launches the ROM once. The
		// flag is static, so it is turned off again.
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, AppConfig.shortcutKeys[0][1]));
		detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, AppConfig.shortcutKeys[0][1]));
		AppConfig.shortcutEnabled = false;
		assertEquals(romPath, shadow.getNextStartedActivity().getStringExtra("romPath"));
		// Null here shows the key pair started only one activity.
		assertNull(shadow.getNextStartedActivity());

		detail.gridView.performItemClick(null, 0, 0);
		started = shadow.getNextStartedActivity();
		// A slot click starts in mode 1 with the slot's file as statePath.
		assertEquals(1, started.getIntExtra("startMode", 0));
		assertEquals(AppConfig.saveDir + "sf2.2", started.getStringExtra("statePath"));

		// A result of code 1 with game=1 makes the detail screen show the run toast.
		shadow.receiveResult(started, 1, new Intent().putExtra("game", 1));
		assertEquals(detail.getString(R.string.toast_rom_run), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenuOpensSettingsMoreAndExits() {
		GameDetail detail = start();
		Menu menu = new RoboMenu(detail);
		detail.onCreateOptionsMenu(menu);
		detail.onOptionsItemSelected(menu.findItem(R.id.settings));
		assertEquals(OptionAct.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.onOptionsItemSelected(menu.findItem(R.id.more));
		assertEquals(BrowserAct.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.onOptionsItemSelected(menu.findItem(R.id.exit));
		assertTrue(detail.isFinishing());
	}
}
