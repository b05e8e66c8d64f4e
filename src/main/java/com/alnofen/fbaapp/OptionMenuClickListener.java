/*
 * Handles the options popup: dismisses it, then opens settings (0), BrowserAct at activity.resUrl
 * (1) or AboutAct (2). Other positions only close the popup.
 */
package com.alnofen.fbaapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OptionMenuClickListener implements AdapterView.OnItemClickListener {
	final GameListAct activity;
	
    OptionMenuClickListener(GameListAct act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Dismissed before the switch so the popup closes whichever screen is started.
    	if (activity.optionPopup != null) {
    		activity.optionPopup.dismiss();
    	}

    	switch (position) {
    	case 0:
    		Intent settingsIntent = new Intent();
    		settingsIntent.setClass(activity, OptionAct.class);
    		activity.startActivity(settingsIntent);
    		break;
    		
    	case 1:
    		Intent resIntent = new Intent(activity, BrowserAct.class);
    		resIntent.putExtra("WEBVIEW_URL", activity.resUrl);
    		activity.startActivity(resIntent);
    		break;
    		
    	case 2:
    		Intent aboutIntent = new Intent(activity, AboutAct.class);
    		activity.startActivity(aboutIntent);
    		break;
    	}
	}
}
