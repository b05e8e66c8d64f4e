/*
 * Reads the display density scale factor, used by the dialogs to convert dp widths into pixels.
 */
package com.nortaza.util.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕密度工具类
 */
public class DisplayUtil {
    /**
     * 获取当前屏幕密度
     *
     * @param context
     *            上下文环境
     * @return 当前屏幕密度
     */
    public static float getDensity(Context context) {
        // Read through the application context's resources rather than the given context's.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.density;
    }

}
