/*
 * Saves a bitmap to a path as a PNG and closes the stream on both the success and the failure
 * path.
 */
package com.alnofen.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * Writes the bitmap as a PNG file; returns false when the file cannot be written.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		FileOutputStream out = null;
		try {
			// A missing directory or a denied write throws FileNotFoundException, which is an
			// IOException and so returns false.
			out = new FileOutputStream(path);
			// This returns compress's own result, so a failed encode also gives false; the quality
			// value of 100 is ignored for PNG.
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
