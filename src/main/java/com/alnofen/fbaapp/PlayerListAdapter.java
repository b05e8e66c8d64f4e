/*
 * Only forwards its constructor arguments to KeyMapAdapter, so all row building is inherited.
 */
package com.alnofen.fbaapp;

import android.content.Context;

/**
 * The player rows of DefineKeys, drawn as KeyMapAdapter draws its rows.
 */
class PlayerListAdapter extends KeyMapAdapter {

	PlayerListAdapter(DefineKeys activity, Context context, int textViewResourceId, String[] objects, Context tContext) {
		super(null, context, textViewResourceId, objects, tContext);
	}
}
