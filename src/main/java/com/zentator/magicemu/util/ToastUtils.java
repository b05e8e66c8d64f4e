package com.zentator.magicemu.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Keeps one Toast, made on the application context so that no screen is held, and reuses it for
 * every context of that application. This way a new message replaces the one showing instead of
 * queueing behind it.
 */
public class ToastUtils {
    private static Toast cachedToast = null;
    private static Context cachedContext = null;
    public static Toast makeResToast(Context context,int id){
        // The application contexts are compared by identity. The first call gets a fresh Toast
        // with platform default placement.
        if(cachedContext==context.getApplicationContext()) {
            cachedToast.setText(id);
            // Reuse resets the toast to bottom-centre, 80 px up; the callers shown here then move
            // it to the centre.
            cachedToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,80);
            cachedToast.setDuration(Toast.LENGTH_SHORT);
        }
        else {
            cachedContext = context.getApplicationContext();
            cachedToast = Toast.makeText(cachedContext, id, Toast.LENGTH_SHORT);
        }
        return cachedToast;
    }
    public static Toast makeResToast(Context context,String msg){
        return makeToast(context, msg);
    }
    public static Toast makeToast(Context context,String msg){
        if(cachedContext==context.getApplicationContext()) {
            cachedToast.setText(msg);
            // Reuse resets the toast to bottom-centre, 160 px up, unlike the 80 px used for
            // resource toasts.
            cachedToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,160);
            cachedToast.setDuration(Toast.LENGTH_SHORT);
        }
        else {
            cachedContext = context.getApplicationContext();
            cachedToast = Toast.makeText(cachedContext, msg, Toast.LENGTH_SHORT);
        }
        return cachedToast;
    }
}
