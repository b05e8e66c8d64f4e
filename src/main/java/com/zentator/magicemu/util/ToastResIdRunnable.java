/*
 * Shows a centred toast for a string resource id, built through ToastUtils. ViewUtils posts it
 * with runOnUiThread, so the toast is handled on the UI thread.
 */
package com.zentator.magicemu.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class  ToastResIdRunnable implements Runnable {
    private final Activity activity;
    private final int id;
    ToastResIdRunnable(Activity activity,int id){
        this.activity = activity;
        this.id = id;
    }
    @Override
    public void run() {
        Toast toast = ToastUtils.makeResToast(activity,this.id);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
