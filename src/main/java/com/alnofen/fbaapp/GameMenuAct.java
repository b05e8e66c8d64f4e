/*
 * Sets up the in-game menu dialog from its layout with no title bar. Each of its nine buttons gets
 * its own GameMenuClickListener, which carries the command at the same position in the commands
 * array. The help page chooser picks a bundled asset by the device language.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

/**
 * In-game menu opened by the pad's menu button. Each button sends its command through
 * GameMenuClickListener, which closes the menu afterwards.
 */
public class GameMenuAct extends Activity {
	// Button ids and the command each one sends, in the same order.
	static final int[] buttonIds = { R.id.btn_menu_resume, R.id.btn_menu_restart,
			R.id.btn_menu_combikey, R.id.btn_menu_help, R.id.btn_menu_pause,
			R.id.btn_menu_quit, R.id.btn_menu_savestate, R.id.btn_menu_screen,
			R.id.btn_menu_softinput };
	/**
	 * Paired with buttonIds by position. For example, btn_menu_savestate is at index 6, so it
	 * sends 10. onCreate loops up to buttonIds.length and reads commands with the same index, so
	 * both arrays must keep the same length.
	 */
	static final int[] commands = { 1, 2, 3, 4, 5, 6, 10, 11, 12 };

	/**
	 * Bundled help page: help.htm for the language "zh", help_en.htm for every other one.
	 */
	String getHelpUrl() {
		// getLanguage returns only the language code, so regional variants such as zh-CN and zh-TW
		// both match and get help.htm.
		String locale = getResources().getConfiguration().locale.getLanguage();
		if (locale.equalsIgnoreCase("zh")) {
			return "file:///android_asset/help.htm";
		}
		return "file:///android_asset/help_en.htm";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game_menu_dlg);

		for (int i = 0; i < buttonIds.length; i++) {
			// findViewById returns null for an id missing from game_menu_dlg, and the next line
			// would then throw. So every id in buttonIds must exist in that layout.
			Button button = (Button) findViewById(buttonIds[i]);
			button.setOnClickListener(new GameMenuClickListener(this, this, commands[i]));
		}
	}
}
