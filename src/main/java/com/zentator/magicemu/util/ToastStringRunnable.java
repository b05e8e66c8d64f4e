/*
 * Shows a centred toast for a text message through ToastUtils. ViewUtils posts it with
 * runOnUiThread, so the toast is handled on the UI thread.
 */
package com.zentator.magicemu.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

class  ToastStringRunnable implements Runnable {
    private final Activity activity;
    private final String msg;
    ToastStringRunnable(Activity activity,String msg){
        this.activity = activity;
        this.msg = msg;
    }
    @Override
    public void run() {
        Toast toast = ToastUtils.makeToast(activity,this.msg);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
