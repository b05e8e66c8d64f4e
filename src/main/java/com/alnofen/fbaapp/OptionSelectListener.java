/*
 * Records a spinner choice for the cheat GameCheat has marked with selectedIndex. It writes the
 * choice into cheatSelections and selectedOption.
 */
package com.alnofen.fbaapp;

import android.view.View;
import android.widget.AdapterView;

class OptionSelectListener implements AdapterView.OnItemSelectedListener {
	final GameCheat activity;

	OptionSelectListener(GameCheat cheat) {
		activity = cheat;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The option belongs to the cheat whose button was clicked last.
		activity.cheatSelections[activity.selectedIndex] = position;
		// cheatSelections keeps a choice for each index, while selectedOption holds only the
		// latest one.
		activity.selectedOption = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
