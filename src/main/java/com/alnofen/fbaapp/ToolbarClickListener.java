/*
 * Forwards toolbar clicks to the list activity's onToolbarClick with the clicked view.
 */
package com.alnofen.fbaapp;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final GameListAct activity;
    
    ToolbarClickListener(GameListAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onToolbarClick(v);
    }
}
