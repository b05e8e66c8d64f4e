/*
 * Game list adapter that colours each title by the ROM name shown in the row's status field. Known
 * games with an entry in gameInfoMap are black. Known games without one are blue if a state file
 * exists and red otherwise.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;

class GameTitleAdapter extends SimpleAdapter {
	final GameListAct activity;
	
	public GameTitleAdapter(GameListAct act, Context context,
			List data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		activity = act;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		
		TextView title = (TextView) row.findViewById(R.id.text_item_name);
		TextView romName = (TextView) row.findViewById(R.id.text_item_status);
		// The colour depends on text that super.getView has already bound, so this must come after
		// that call.
		String rom = (String)romName.getText();

		if (AppConfig.isKnownGame(rom)) {
			rom = AppConfig.getGameKey(rom);
			// The map is looked up by the lower-cased key; for example, a key SF2 is looked up as
			// sf2.
			GameEntryInfo info = AppConfig.gameInfoMap.get(rom.toLowerCase());
			if (info == null) {
				if (activity.hasStateFile(rom)) {
					title.setTextColor(Color.BLUE);
				}
				else {
					title.setTextColor(Color.RED);
				}
			} else {
				title.setTextColor(Color.BLACK);
			}
		} else {
			// Folder and parent rows: a recycled row must not keep a game's colour.
			title.setTextColor(Color.BLACK);
		}
		
		return row;
	}
}
