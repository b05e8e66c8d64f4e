package com.zentator.magicemu.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows msg as a centred toast on the UI thread.
 */
class  ToastTextRunnable implements Runnable {
    private final Activity activity;
    private final String msg;
    ToastTextRunnable(Activity activity,String msg){
        this.activity = activity;
        this.msg = msg;
    }
    @Override
    public void run() {
        Toast toast = ToastUtils.makeToast(activity,this.msg);
        // Overrides the bottom gravity that ToastUtils applies to a reused toast.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
