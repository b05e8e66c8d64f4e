/*
 * Forwards search button clicks to the list activity's onSearchClick with the clicked view.
 */
package com.alnofen.fbaapp;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final GameListAct activity;
    
    SearchClickListener(GameListAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchClick(v);
    }
}
