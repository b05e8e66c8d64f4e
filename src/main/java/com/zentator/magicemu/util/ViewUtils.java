/*
 * Collects static helpers for screen-level UI: making the system bars transparent, showing toasts,
 * and sizing images from the screen width. Every toast goes through ToastUtils, which reuses one
 * Toast per Context, so the toast methods here set gravity after obtaining it. Methods ending in
 * OnUi post a runnable to the activity's UI thread; the others act at once on the calling thread.
 */
package com.zentator.magicemu.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.zentator.magicemu.MyApplication;

public final class ViewUtils {
    /**
     * Shared by all callers. When set, showFilteredToastOnUi passes every message through it
     * first; null leaves messages unchanged.
     */
    public static  StringConverter messageFilter = null;
    public static void  setTransparentStatusBar(Activity activity){
        // On Lollipop and later, the layout extends under both bars, which are drawn fully
        // transparent.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

    }
    public static void showResToastOnUi(Activity act,int id){
        act.runOnUiThread(new ToastResIdRunnable(act,id));
    }
    public static void showTextToastOnUi(Activity act,String msg){
        act.runOnUiThread(new ToastStringRunnable(act,msg));
    }
    /**
     * Shown at the placement ToastUtils sets, which is bottom-centre when the toast is reused.
     */
    public static void showToast(Context ctx,String msg) {
        Toast toast = ToastUtils.makeToast(ctx,msg);
        toast.show();
    }

    /**
     * Width is the screen width divided by factor. For example, a screen 1080 px wide with factor
     * 2 gives 540; a null bitmap yields a 540 by 540 square, otherwise the size is 540 by 303.75
     * for 16:9.
     */
    public static float[] computeImageSize(Bitmap bitmap,ImageView target,float factor){
        int[] screenSize = ViewUtils.getScreenSize();
        float width ;
        float height;
        if(bitmap == null){
            width = screenSize[0]/factor;
            height = width;
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }else {
            float bitmapWidth = bitmap.getWidth();
            // A bitmap more than ten times taller than it is wide is shown unscaled and centred
            // instead of stretched.
            if(bitmap.getHeight()>10*bitmapWidth)
                target.setScaleType(ImageView.ScaleType.CENTER);
            else
                target.setScaleType(ImageView.ScaleType.FIT_XY);
            width = screenSize[0]/factor;
            height = width*9/16f;
        }
        return new float[]{width,height};
    }

    /**
     * Same as computeImageSize, except height is width times ratio, so ratio 0.5 with width 540
     * gives 270.
     */
    public static float[] computeImageSizeWithRatio(Bitmap bitmap,ImageView target,float factor,float ratio){
        int[] screenSize = ViewUtils.getScreenSize();
        float width ;
        float height;
        if(bitmap == null){
            width = screenSize[0]/factor;
            height = width;
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }else {
            float bitmapWidth = bitmap.getWidth();
            if(bitmap.getHeight()>10*bitmapWidth)
                target.setScaleType(ImageView.ScaleType.CENTER);
            else
                target.setScaleType(ImageView.ScaleType.FIT_XY);
            width = screenSize[0]/factor;
            height = width*ratio;
        }
        return new float[]{width,height};
    }

    /**
     * 获取屏幕宽高（像素）
     */
    public static int[] getScreenSize() {
        // 获取屏幕信息
        DisplayMetrics metrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        // Pixel size of the current display as [width, height], read from the application's
        // resources.
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int[] result = new int[2];
        result[0] = screenWidth;
        result[1] = screenHeight;
        return result;
    }

    public static void  showFilteredToastOnUi(Activity act,String msg){
        // With a filter set, the toast shows the converter's result instead of msg as passed.
        if(messageFilter != null)
            msg = messageFilter.convert(msg);
        act.runOnUiThread(new ToastStringRunnable(act,msg));
    }

    /**
     * Centre gravity overrides the bottom placement that ToastUtils gives a reused toast.
     */
    public static void showCenteredToast(Context ctx,String msg){
        Toast toast = ToastUtils.makeToast(ctx,msg);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
