/*
 * Drives the in-game menu through Robolectric and checks two flows end to end. The first starts
 * FbaActivity on a one-entry zip so a game screen exists. It then opens the combination-key editor
 * from the menu, saves column 4's buttons into the game's ini file, touches the running game's
 * pad, and reads the emulator core's static keyState by reflection. The second opens help in
 * BrowserAct, follows a link through its WebView client, and walks back through history until the
 * activity finishes. Both rely on menu(), which asserts that the menu closes itself once a button
 * is pressed.
 */
package com.alnofen.fbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnofen.fba.FbaActivity;
import com.alnofen.fba.FbaEmu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GameMenuActTest {

	/** Presses a menu button; returns the screen it starts. */
	static Intent menu(int buttonId) {
		// A fresh menu is built on every call, so each flow starts from its own activity; the
		// intent it returns is what the next screen is built from.
		GameMenuAct menu = Robolectric.buildActivity(GameMenuAct.class).setup().get();
		menu.findViewById(buttonId).performClick();
		assertTrue(menu.isFinishing());
		// getNextStartedActivity consumes the queued intent, so calling it twice on the same menu
		// would not return the same screen.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void combinationKeysAreSavedToTheGameIniAndThePadPressesThem() throws Exception {
		// The zip needs only one named entry. The ini written later is named after the zip's base
		// name, as the read further down shows.
		File rom = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kof97.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(rom));
		zip.putNextEntry(new ZipEntry("kof97.bin"));
		zip.close();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), FbaActivity.class)
				.putExtra("romPath", rom.getPath());
		// The game activity is kept so that its pad can be touched after the editor has saved.
		FbaActivity game = Robolectric.buildActivity(FbaActivity.class, start).setup().get();

		Intent intent = menu(R.id.btn_menu_combikey);
		GameSettingCombiKey keys = Robolectric.buildActivity(GameSettingCombiKey.class, intent).setup().get();
		// Column 4 (the pad's middle combination zone) presses buttons 1 and 2.
		ViewGroup grid = (ViewGroup) keys.findViewById(R.id.ll_combikey_grid);
		((ViewGroup) grid.getChildAt(0)).getChildAt(5).performClick();
		((ViewGroup) grid.getChildAt(1)).getChildAt(5).performClick();
		((ViewGroup) grid.getChildAt(2)).getChildAt(5).performClick();
		((ViewGroup) grid.getChildAt(2)).getChildAt(5).performClick();
		// Row 2 was clicked twice and toggled back off, while row 1 stays on: a repeated click
		// toggles rather than sets.
		assertTrue(keys.rowActive[1]);
		assertTrue(!keys.rowActive[2]);
		// The default button both saves and closes the editor, so the ini is read only after this
		// click.
		keys.findViewById(R.id.btn_combikey_default).performClick();
		assertTrue(keys.isFinishing());

		Properties ini = new Properties();
		ini.load(new FileInputStream(AppConfig.iniDir + "kof97.ini"));
		// The same 48 is checked again at the end as 0x30, the value the pad's touch hands to the
		// core.
		assertEquals("48", ini.getProperty("combiKey4"));
		assertEquals("16", ini.getProperty("extraButtonMask"));

		// Idling lets the game screen lay out its pad. Before layout, getWidth and getHeight are 0
		// and the touch would land at the corner.
		shadowOf(Looper.getMainLooper()).idle();
		View pad = game.findViewById(R.id.gamePad);
		long t = SystemClock.uptimeMillis();
		// The fractions 0.8 and 0.72 of the pad's size place the touch in the column 4 zone. For
		// example, on a 1000 by 500 pad that is x 800, y 360.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
				pad.getWidth() * 0.8f, pad.getHeight() * 0.72f, 0));
		// keyState is a private static field of FbaEmu, hence setAccessible and getInt(null).
		Field keyState = FbaEmu.class.getDeclaredField("keyState");
		keyState.setAccessible(true);
		assertEquals(0x30, keyState.getInt(null));
	}

	@Test
	public void helpOpensTheBrowserWhoseBackWalksItsHistory() {
		Intent intent = menu(R.id.btn_menu_help);
		// The help button starts BrowserAct directly; the started component is compared by class
		// name.
		assertEquals(BrowserAct.class.getName(), intent.getComponent().getClassName());
		BrowserAct browser = Robolectric.buildActivity(BrowserAct.class, intent).setup().get();
		// Child 1 of the action bar holds the title and child 2 the progress view, as the indices
		// here and below assume.
		TextView title = (TextView) ((ViewGroup) browser.findViewById(R.id.fba_action_bar)).getChildAt(1);
		assertEquals(browser.getString(R.string.text_help), title.getText().toString());

		WebView web = (WebView) browser.findViewById(R.id.browser);
		ShadowWebView shadow = shadowOf(web);
		String help = "file:///android_asset/help_en.htm";
		assertEquals(help, shadow.getLastLoadedUrl());
		// Each loaded page is pushed onto the shadow's history by hand, so that back has two
		// entries to walk.
		shadow.pushEntryToHistory(help);
		// A link is opened inside the browser; the bar's progress shows until the page is in.
		String about = "file:///android_asset/about_en.htm";
		// The help page's load callbacks are completed before the link is followed.
		shadow.performSuccessfulPageLoadClientCallbacks();
		// A true result means the browser loads the link in its own WebView instead of handing it
		// to another app.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, about));
		assertEquals(about, shadow.getLastLoadedUrl());
		View progress = ((ViewGroup) browser.findViewById(R.id.fba_action_bar)).getChildAt(2);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Idling delivers the page-finished work that hides the progress view.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, progress.getVisibility());
		shadow.pushEntryToHistory(about);

		// The first back goes from the linked page to help; the second, with no history left,
		// finishes the activity.
		browser.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(help, web.getUrl());
		browser.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(browser.isFinishing());
	}
}
