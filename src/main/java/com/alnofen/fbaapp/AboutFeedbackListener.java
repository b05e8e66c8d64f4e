/*
 * Button handler for the about screen: each click asks the AppConnect instance for that activity
 * to show its feedback screen.
 */
package com.alnofen.fbaapp;

import android.view.View;

import cn.waps.AppConnect;

class AboutFeedbackListener implements View.OnClickListener {
    final AboutAct activity;
    
    AboutFeedbackListener(AboutAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        AppConnect.getInstance(activity).showFeedback(activity);
    }
}
