// Stand-in for the image loader com.c.a (obfuscated Universal Image Loader): its storage helper.
package com.c.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/** The app's cache folder (external when it can be written, else internal). */
public class f {
	public static File a(Context context) {
		return StorageUtils.getCacheDirectory(context);
	}
}
