/*
 * Holds two groups of static helpers. scanDirectory filters a directory's entries. loadTitleList
 * and readTitleList build the lowercase ROM name to title map from a comma-separated list file,
 * falling back to the bundled listcn.txt asset. Entries already in the map are kept, so earlier
 * sources win over later ones.
 */
package com.alnofen.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
			// listFiles also gives null for a missing path or a plain file, so callers always get
			// an array.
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
		if (list.exists()) {
			// An existing file is only read, and titles is never written back to it.
			readTitleList(context, list, titles, null);
			return;
		}
		try {
			// Without a file, the current titles are written out in UTF-8, one rom,title line
			// each, so the next call reads them; status is never written.
			Writer out = new OutputStreamWriter(new FileOutputStream(list), "UTF-8");
			for (Map.Entry<String, String> e : titles.entrySet()) {
				out.write(e.getKey() + "," + e.getValue() + "\n");
			}
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the "rom,title[,status]" lines of list, or of the listcn.txt asset while there is no
	 * list, to titles (lowercase ROM name to title) and, when given, status; a ROM that titles
	 * already holds keeps its title.
	 */
	public static void readTitleList(Context context, File list, Map<String, String> titles, Map<String, String> status) {
		try {
			// readTitleList checks again whether the file exists, so the asset is used only when
			// there is no list file.
			InputStream in = list.exists() ? new FileInputStream(list) : context.getAssets().open("listcn.txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// split drops trailing empty fields, so a line like rom, gives a single field and
				// fails the length check. A title that contains a comma is cut at that comma. For
				// example, abc, Some Title ,1 gives key abc, title Some Title and status 1.
				String[] fields = line.split(",");
				String key = fields[0].trim().toLowerCase();
				// Among duplicate ROM lines, the first one wins. A status is stored only together
				// with a new title, so a ROM already in titles gets no status from this line.
				if (fields.length > 1 && !titles.containsKey(key)) {
					titles.put(key, fields[1].trim());
					if (status != null && fields.length > 2) {
						status.put(key, fields[2].trim());
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
