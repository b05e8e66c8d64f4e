/*
 * Drives the ROM list screen against a small fixed tree of zips. It checks scanning, folder
 * navigation, row colours, sorting, filtering, search, the long-press file menu and the option
 * menu. setUp resets AppConfig's static root and sort mode before initRomPaths, so each test
 * builds its paths afresh. It then remembers the roms folder so the list opens there. Every action
 * that rescans is followed by waitScan, since a scan ends only when its progress dialog closes.
 */
package com.alnofen.fbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GameListActTest {
	Context app;
	File roms;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		AppConfig.rootDir = null;
		AppConfig.sortMode = 0;
		AppConfig.initRomPaths(app);
		roms = new File(app.getFilesDir(), "roms");
		// zzz has no title; sizes, dates, states and entry counts give each sort its own order.
		zip(new File(roms, "sf2.zip"), 2, 3000, 1000);
		zip(new File(roms, "kof97.zip"), 1, 2000, 3000);
		zip(new File(roms, "zzz.zip"), 3, 10, 2000);
		zip(new File(roms, "sub/mslug.zip"), 1, 10, 1000);
		// The dot folder and the text file exist so the scan can be seen leaving them out. Only
		// the show-hidden option brings .hidden in.
		new File(roms, ".hidden").mkdirs();
		write(new File(roms, "readme.txt"), "x");
		AppConfig.rememberDirectory(app, roms.getPath());
	}

	/**
	 * Every entry holds the same bytes, drawn from a Random seeded with size, so each run writes
	 * identical files. The time is scaled by a million, so 1000 becomes 1,000,000,000 ms.
	 */
	static void zip(File f, int entries, int size, long time) throws Exception {
		f.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f));
		byte[] data = new byte[size];
		new Random(size).nextBytes(data);
		for (int i = 0; i < entries; i++) {
			out.putNextEntry(new ZipEntry("f" + i));
			out.write(data);
			out.closeEntry();
		}
		out.close();
		f.setLastModified(time * 1000000);
	}

	static void write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	static GameListAct start() throws Exception {
		GameListAct act = Robolectric.buildActivity(GameListAct.class).setup().get();
		waitScan(act);
		return act;
	}

	static void waitScan(GameListAct act) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		// Polls for at most 500 × 10 ms, five seconds, idling the main looper each time so the
		// scan's result can be posted and the dialog closed.
		for (int i = 0; i < 500 && act.progressDialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<String> column(GameListAct act, String key) {
		List<String> values = new ArrayList<String>();
		for (Map<String, Object> item : act.gameItems) {
			values.add((String) item.get(key));
		}
		return values;
	}

	static void clickRow(GameListAct act, int pos) throws Exception {
		act.listView.performItemClick(null, pos, pos);
		waitScan(act);
	}

	static void longClickRow(GameListAct act, int pos) {
		// Calls the long-click listener directly with a null view, as no real row is needed.
		act.listView.getOnItemLongClickListener().onItemLongClick(act.listView, null, pos, pos);
	}

	static void clickPopup(GameListAct act, PopupWindow popup, int anchor, int pos) throws Exception {
		act.findViewById(anchor).performClick();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.popup_list);
		list.performItemClick(null, pos, pos);
		waitScan(act);
	}

	static void clickDialogItem(GameListAct act, int pos) throws Exception {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pos);
		waitScan(act);
	}

	@Test
	public void scanShowsFoldersAndRomsWithTitlesAndEntersFolders() throws Exception {
		GameListAct act = start();
		// The up row and the folder come before the ROMs. zzz has no title and is shown by its
		// file name.
		assertEquals(Arrays.asList(app.getString(R.string.upLevelDir), "sub", "zzz.zip", "拳皇97", "街头霸王II"),
				column(act, "GameTitle"));
		assertEquals(5, act.listView.getAdapter().getCount());

		// A row recycled from a red (unknown) game for a folder turns black again.
		View row = act.adapter.getView(2, null, act.listView);
		TextView title = (TextView) row.findViewById(R.id.text_item_name);
		assertEquals(Color.RED, title.getCurrentTextColor());
		// Passing the red row as convertView checks that a reused row is recoloured rather than
		// keeping its old colour.
		act.adapter.getView(1, row, act.listView);
		assertEquals(Color.BLACK, title.getCurrentTextColor());

		clickRow(act, 1);
		// Row 1 is the folder, so clicking it enters it, and row 0 then goes back up.
		assertEquals(new File(roms, "sub").getPath(), act.romDir);
		assertEquals(Arrays.asList(app.getString(R.string.upLevelDir), "合金弹头"), column(act, "GameTitle"));
		clickRow(act, 0);
		assertEquals(roms.getPath(), act.romDir);
		assertEquals(5, act.gameItems.size());

		zip(new File(roms, "dino.zip"), 1, 10, 1000);
		// The broadcast makes the screen rescan, picking up the new zip and showing the success
		// toast.
		app.sendBroadcast(new Intent(GameListAct.ACTION));
		waitScan(act);
		assertTrue(column(act, "GameTitle").contains("恐龙快打"));
		assertEquals(app.getString(R.string.text_apply_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sortModesAndFiltersReorderOrNarrowTheList() throws Exception {
		// Gives sf2 and kof97 titles and grades in the list file, while zzz keeps none.
		write(new File(AppConfig.dataDir, "listcn.txt"), "sf2,街头霸王II,good\nkof97,拳皇97,medium\n");
		write(new File(AppConfig.saveDir, "zzz.0"), "z");
		// An old date for zzz's state, so the two states differ in date.
		new File(AppConfig.saveDir, "zzz.0").setLastModified(1000000000L);
		write(new File(AppConfig.saveDir, "sf2.0"), "s");
		GameListAct act = start();

		String[][] menuOrders = { { "zzz.zip", "kof97.zip", "sf2.zip" }, { "kof97.zip", "sf2.zip", "zzz.zip" },
				{ "sf2.zip", "zzz.zip", "kof97.zip" } };
		// Popup items 0 to 2 sort at once. Item 3 opens a dialog of six sorts, and item 4 a dialog
		// of six filters.
		for (int mode = 2; mode >= 0; mode--) {
			clickPopup(act, act.menuPopup, R.id.btn_sort, mode);
			assertEquals(Arrays.asList(menuOrders[mode]), roms(act));
		}
		// Dialog sorts 0, 1 and 3 repeat the popup's three orders.
		String[][] sortOrders = { menuOrders[0], menuOrders[1], { "kof97.zip", "zzz.zip", "sf2.zip" },
				menuOrders[2], { "sf2.zip", "kof97.zip", "zzz.zip" }, { "zzz.zip", "sf2.zip", "kof97.zip" } };
		for (int i = 0; i < 6; i++) {
			clickPopup(act, act.menuPopup, R.id.btn_sort, 3);
			clickDialogItem(act, i);
			assertEquals(Arrays.asList(sortOrders[i]), roms(act));
		}
		String[][] filters = { menuOrders[0], { "kof97.zip", "sf2.zip" }, { "zzz.zip" },
				{ "zzz.zip", "sf2.zip" }, { "sf2.zip" }, { "kof97.zip" } };
		for (int i = 0; i < 6; i++) {
			clickPopup(act, act.menuPopup, R.id.btn_sort, 4);
			clickDialogItem(act, i);
			assertEquals(Arrays.asList(filters[i]), roms(act));
		}
		// After the last filter the sort button names it, and folders stay listed above the ROMs.
		assertEquals(app.getString(R.string.text_menu_sort_best_medium), act.sortButton.getText().toString());
		assertEquals("sub", act.gameItems.get(1).get("GameTitle"));

		// Item 5 brings hidden entries in, placing .hidden first after the up row.
		clickPopup(act, act.menuPopup, R.id.btn_sort, 5);
		assertEquals(".hidden", act.gameItems.get(1).get("GameTitle"));
	}

	static List<String> roms(GameListAct act) {
		// Up and folder rows have an empty GameRom, so dropping those leaves only ROM files.
		List<String> names = column(act, "GameRom");
		names.removeAll(Arrays.asList(""));
		return names;
	}

	@Test
	public void searchNarrowsToMatchingTitles() throws Exception {
		GameListAct act = start();
		act.searchText.setText("拳皇");
		act.findViewById(R.id.btn_search).performClick();
		waitScan(act);
		assertEquals(Arrays.asList(app.getString(R.string.upLevelDir), "拳皇97"), column(act, "GameTitle"));
	}

	@Test
	public void fileMenuBacksUpRestoresAndDeletes() throws Exception {
		File state = new File(AppConfig.saveDir, "sf2.0");
		write(state, "A");
		GameListAct act = start();
		// The row index of sf2 is found by file name, so it doesn't depend on the sort.
		int sf2 = column(act, "GameRom").indexOf("sf2.zip");

		longClickRow(act, sf2);
		// Menu item 0 copies the state to workDir/backup. Item 1 copies it back over the changed
		// state. Item 2 deletes the ROM after confirmation.
		clickDialogItem(act, 0);
		File backup = new File(AppConfig.workDir + "backup/sf2.0");
		assertEquals("A", read(backup));

		write(state, "B");
		longClickRow(act, sf2);
		clickDialogItem(act, 1);
		assertEquals("A", read(state));

		longClickRow(act, sf2);
		clickDialogItem(act, 2);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Nothing is deleted until the confirm dialog's positive button is pressed.
		assertTrue(new File(roms, "sf2.zip").exists());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitScan(act);
		assertFalse(new File(roms, "sf2.zip").exists());
		assertFalse(column(act, "GameRom").contains("sf2.zip"));
	}

	@Test
	public void optionsOpenTheirScreensAndRomOpensDetail() throws Exception {
		GameListAct act = start();
		clickPopup(act, act.optionPopup, R.id.btn_option, 0);
		assertEquals(OptionAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		clickPopup(act, act.optionPopup, R.id.btn_option, 1);
		Intent res = shadowOf(act).getNextStartedActivity();
		assertEquals(BrowserAct.class.getName(), res.getComponent().getClassName());
		assertEquals(act.resUrl, res.getStringExtra("WEBVIEW_URL"));
		clickPopup(act, act.optionPopup, R.id.btn_option, 2);
		assertEquals(AboutAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		int sf2 = column(act, "GameRom").indexOf("sf2.zip");
		clickRow(act, sf2);
		Intent detail = shadowOf(act).getNextStartedActivity();
		assertEquals(GameDetail.class.getName(), detail.getComponent().getClassName());
		// A ROM row opens the detail screen with its path and its list title.
		assertEquals(new File(roms, "sf2.zip").getPath(), detail.getStringExtra("romPath"));
		assertEquals("街头霸王II", detail.getStringExtra("romTitle"));
	}
}
