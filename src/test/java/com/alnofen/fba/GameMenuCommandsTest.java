/*
 * Runs each in-game menu command end to end. A touch on the pad's menu button starts the menu
 * activity, and a button there finishes it. The game is then checked through the core's frame
 * counter, the saved state file, the activity result and the loaded ROM name.
 */
package com.alnofen.fba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.alnofen.fbaapp.AppConfig;
import com.alnofen.fbaapp.GameMenuAct;
import com.alnofen.fbaapp.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMenuCommandsTest {

	/** Opens the in-game menu with the pad's menu button and presses one of its buttons. */
	static void menu(FbaActivity game, int buttonId) {
		View pad = game.findViewById(R.id.gamePad);
		int w = game.layoutView.getWidth();
		// The pad's menu button is taken to sit at the top centre, an eighth of the shorter side
		// down. Idling the main looper afterwards lets the chosen command reach the game.
		FbaActivityTest.touch(pad, MotionEvent.ACTION_DOWN, w / 2, Math.min(w, game.layoutView.getHeight()) / 8);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(GameMenuAct.class.getName(), intent.getComponent().getClassName());
		GameMenuAct menu = Robolectric.buildActivity(GameMenuAct.class, intent).setup().get();
		menu.findViewById(buttonId).performClick();
		assertTrue(menu.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pauseResumeSaveRestartQuitAndStateLoadsBack() throws Exception {
		String rom = FbaActivityTest.makeRom("sf2");
		FbaActivity game = FbaActivityTest.start(rom, 0, null);
		game.glView.runFrame();
		assertEquals(1, FbaEmu.frames);

		menu(game, R.id.btn_menu_pause);
		game.glView.runFrame();
		// While paused, a frame call does not advance the counter.
		assertEquals(1, FbaEmu.frames);
		menu(game, R.id.btn_menu_resume);
		game.glView.runFrame();
		assertEquals(2, FbaEmu.frames);

		// Save state asks for a slot, then writes it.
		menu(game, R.id.btn_menu_savestate);
		AlertDialog slots = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(slots).clickOnItem(2);
		String state = AppConfig.saveDir + "sf2.2";
		assertTrue(new File(state).exists());

		menu(game, R.id.btn_menu_restart);
		// Restart brings the frame counter back to 0.
		assertEquals(0, FbaEmu.frames);

		menu(game, R.id.btn_menu_quit);
		assertTrue(game.isFinishing());
		assertEquals(1, shadowOf(game).getResultCode());
		// Quit returns result code 1 with game=1 and unloads the ROM.
		assertEquals(1, shadowOf(game).getResultIntent().getIntExtra("game", 0));
		assertEquals("", FbaEmu.getRomText("", 0, 1));

		// The saved slot started as GameDetail's state grid starts it.
		FbaActivityTest.start(rom, 1, state);
		// The state was written when the counter stood at 2, so loading it brings the counter back
		// to 2.
		assertEquals(2, FbaEmu.frames);
	}
}
