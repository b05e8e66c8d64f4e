/*
 * Two unrelated helpers: starting the system installer for an APK file, and counting whole days
 * between two dates.
 */
package com.zentator.magicemu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Date;

public class ApkInstaller {
    /**
     * Hands the APK to the system installer; NEW_TASK because a Service may call this.
     */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive type lets the system installer handle the file.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Whole days from one date to the other, e.g. 7 days and 23 hours gives 7.
     */
    public static long daysBetween(Date from, Date to) {
        // Integer division truncates toward zero. A span under one day gives 0, and a negative
        // span of 1.5 days gives -1.
        return (to.getTime() - from.getTime()) / (24L * 60 * 60 * 1000);
    }
}
