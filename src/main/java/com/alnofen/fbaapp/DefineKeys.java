/*
 * Lists the four player slots with the device currently mapped to each, taken from
 * AppConfig.playerDevices. Tapping a slot opens KeyMapAct for that player index. The list is
 * rebuilt whenever that screen returns, so changes show at once.
 */
package com.alnofen.fbaapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

public class DefineKeys extends ListActivity {
	public static String[] playerLabels = { "Player 1", "Player 2", "Player 3", "Player 4" };
	protected int selectedPlayer = 0;
	
	private void refreshPlayerList() {
		for (int i = 0; i < 4; i++) {
			// Rewrites the shared static labels in place, so the array always holds four entries
			// and playerDevices must have at least four.
			playerLabels[i] = "Player " + (i + 1) + ": " + AppConfig.playerDevices[i];
		}
		
		PlayerListAdapter adapter = new PlayerListAdapter(this, this, android.R.layout.simple_list_item_1, playerLabels, this);
		setListAdapter(adapter);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   super.onActivityResult(requestCode, resultCode, data);
	   refreshPlayerList();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		
		refreshPlayerList();
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {		
		selectedPlayer = position;
		
		Intent intent = new Intent(this, KeyMapAct.class);
		startActivityForResult(intent.putExtra("playerIndex", selectedPlayer), 0);		
	}
}
