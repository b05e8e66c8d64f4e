/*
 * Button handler for the in-game menu, with one instance per command. Command 3 opens the key
 * settings screen, and 4 opens the help page in BrowserAct. Any other number is broadcast as "game
 * cmd" on the GameMenuAct.action intent, and the menu finishes in every case.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class GameMenuClickListener implements View.OnClickListener {
	final GameMenuAct menuActivity;
	Context context;
	int command;

	GameMenuClickListener(GameMenuAct menuActivity, Context context, int command) {
		this.menuActivity = menuActivity;
		this.context = context;
		this.command = command;
	}

	@Override
	public void onClick(View v) {
		if (command == 3) { //键位设置
			Intent gameKeyIntent = new Intent();
			gameKeyIntent.setClass(menuActivity, GameSettingCombiKey.class);
			menuActivity.startActivityForResult(gameKeyIntent, 0);
		} else if (command == 4) { //帮助
			String helpUrl = menuActivity.getHelpUrl();
			Intent helpIntent = new Intent();
			// context is used only to read the help title string.
			helpIntent.putExtra("WEBVIEW_TITLE", context.getResources().getString(R.string.text_help));
			helpIntent.putExtra("WEBVIEW_URL", helpUrl);
			helpIntent.setClass(menuActivity, BrowserAct.class);
			menuActivity.startActivity(helpIntent);
		} else {
		    //广播通知游戏更改设置
			Intent gameMenuIntent = new Intent();
			gameMenuIntent.setAction("GameMenuAct.action");
			gameMenuIntent.putExtra("game cmd", command);
			menuActivity.sendBroadcast(gameMenuIntent);
		}

		menuActivity.finish();
	}
}
