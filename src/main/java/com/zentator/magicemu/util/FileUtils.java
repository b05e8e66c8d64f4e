/*
 * Storage helpers: making folders, finding the shared storage and a removable card, and reading a
 * volume's size data only when it is mounted.
 */
package com.zentator.magicemu.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtils {
    public static void makeDirs(String path) {
        // Missing parent folders are created too, and an existing folder is left as it is.
        new File(path).mkdirs();
    }

    /**
     * The built-in shared storage ("my sdcard").
     */
    public static String getInternalPath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The root of a removable card, or null when there is none. The app's files folder on the card
     * is <root>/Android/data/<package>/files.
     */
    public static String getExternalPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // Entry 0 is the primary storage. A second, non-null entry is the card; an unavailable
        // volume gives a null entry.
        if (dirs.length < 2 || dirs[1] == null) {
            return null;
        }
        String path = dirs[1].getAbsolutePath();
        int end = path.indexOf("/Android/");
        // For example, "/storage/CARD/Android/data/pkg/files" gives "/storage/CARD". Without
        // "/Android/" after the first character, the path comes back unchanged.
        return end > 0 ? path.substring(0, end) : path;
    }

    /**
     * Size information of the storage at path, or null when it is not mounted.
     */
    public static StatFs getStorageInfo(Context context, String path) {
        // A null path returns null before any File is made, so StatFs is built only for a mounted
        // volume.
        if (path == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(new File(path)))) {
            return null;
        }
        return new StatFs(path);
    }
}
