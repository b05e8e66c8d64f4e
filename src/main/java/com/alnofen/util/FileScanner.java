package com.alnofen.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Map;

/**
 * Directory listing and ROM title list of the game list.
 */
public class FileScanner {

	/**
	 * The entries of dir; names starting with "." only when showHidden. An unreadable directory
	 * gives none.
	 */
	public static File[] scanDirectory(File dir, boolean showHidden) {
		File[] list = dir.listFiles();
		if (list == null) {
			return new File[0];
		}
		ArrayList<File> files = new ArrayList<File>();
		for (File f : list) {
			if (showHidden || !f.getName().startsWith(".")) {
				files.add(f);
			}
		}
		return files.toArray(new File[files.size()]);
	}

	/**
	 * Adds the titles of the "rom,title" list at path to titles (lowercase ROM name to title),
	 * keeping those titles already holds. When there is no list yet, it is written from titles.
	 */
	public static void loadTitleList(Context context, String path, Map<String, String> titles) {
		File list = new File(path);
		try {
			if (!list.exists()) {
				Writer out = new OutputStreamWriter(new FileOutputStream(list), "UTF-8");
				for (Map.Entry<String, String> e : titles.entrySet()) {
					out.write(e.getKey() + "," + e.getValue() + "\n");
				}
				out.close();
				return;
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(list), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				int comma = line.indexOf(',');
				if (comma > 0) {
					String key = line.substring(0, comma).trim().toLowerCase();
					if (!titles.containsKey(key)) {
						titles.put(key, line.substring(comma + 1).trim());
					}
				}
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
