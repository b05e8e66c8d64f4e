package com.zentator.magicemu.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Keeps one Toast and reuses it while the same Context is passed. This way a new message replaces
 * the one showing instead of queueing behind it. The Toast is made on the application context and
 * the Context is held weakly, so no closed screen is kept.
 */
public class ToastUtils {
    private static Toast cachedToast = null;
    private static WeakReference<Context> cachedContext = new WeakReference<Context>(null);
    public static Toast makeResToast(Context context,int id){
        // Comparison is by identity. A different Context gets a fresh Toast with platform default
        // placement.
        if(cachedContext.get()==context) {
            cachedToast.setText(id);
            // Reuse resets the toast to bottom-centre, 80 px up; the callers shown here then move
            // it to the centre.
            cachedToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,80);
            cachedToast.setDuration(Toast.LENGTH_SHORT);
        }
        else {
            cachedContext = new WeakReference<Context>(context);
            cachedToast = Toast.makeText(context.getApplicationContext(), id, Toast.LENGTH_SHORT);
        }
        return cachedToast;
    }
    public static Toast makeResToast(Context context,String msg){
        return makeToast(context, msg);
    }
    public static Toast makeToast(Context context,String msg){
        if(cachedContext.get()==context) {
            cachedToast.setText(msg);
            // Reuse resets the toast to bottom-centre, 160 px up, unlike the 80 px used for
            // resource toasts.
            cachedToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,160);
            cachedToast.setDuration(Toast.LENGTH_SHORT);
        }
        else {
            cachedContext = new WeakReference<Context>(context);
            cachedToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
        return cachedToast;
    }
}
