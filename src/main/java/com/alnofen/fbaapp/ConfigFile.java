/*
 * Loads and saves the running game's settings as a Properties ini in static fields that the pad
 * and screen code read. loadConfig falls back to default.ini, then to built-in values and
 * AppConfig's global screen mode and frame skip. transferState copies a state file to or from its
 * backup in the work folder.
 */
package com.alnofen.fbaapp;

import android.content.Context;

import com.zentator.magicemu.util.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The settings of one game, kept in its ini (AppConfig.iniDir + key + ".ini", "name=value" lines).
 * A game without an ini takes the defaults that AppConfig.applyConfig saved.
 */
public class ConfigFile {
	static final String DEFAULT_NAME = "default.ini";

	/** Bits 0-3 show pad buttons 12-15. */
	public static int buttonMask = 0xf;
	/** Bits 0-5 show the combination buttons 6-11. */
	public static int extraButtonMask = 0;
	/** Core key mask that combination button 6 + j presses (grid row i is bit 0x10 << i). */
	public static int[] combiKeys = new int[6];
	/** 0 the stick pad, 1 the four-way pad. */
	public static int padMode = 0;
	/** The combination-key screen's bar, 8 after a reset. */
	public static int progressValue = 8;
	public static boolean checkedFlag = false;
	/** Screen choice: 0 full, 1 original, 2 auto stretch, 3 ratio 3:4, 4 ratio 4:3. */
	public static int screenIndex = 0;
	/** Frame skip, -1 auto. */
	public static int frameSkip = -1;

	/**
	 * Writes every field as text, the same keys loadConfig reads.
	 */
	public static void saveConfig(Context c, String path) {
		Properties p = new Properties();
		p.setProperty("buttonMask", "" + buttonMask);
		p.setProperty("extraButtonMask", "" + extraButtonMask);
		for (int j = 0; j < combiKeys.length; j++) {
			p.setProperty("combiKey" + j, "" + combiKeys[j]);
		}
		p.setProperty("padMode", "" + padMode);
		p.setProperty("progressValue", "" + progressValue);
		p.setProperty("checkedFlag", "" + checkedFlag);
		p.setProperty("screenIndex", "" + screenIndex);
		// Frame skip goes under "indexValue"; loadConfig reads the same key.
		p.setProperty("indexValue", "" + frameSkip);
		File f = new File(path);
		// The ini folder is created if needed before writing.
		f.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(f);
			p.store(out, null);
			out.close();
		} catch (IOException e) {
			// A failed write is only logged; the values stay in memory.
			AppConfig.log("saveConfig " + path + ": " + e);
		}
	}

	/**
	 * Reads the game's ini; when it is missing, the saved defaults, or the built-in ones with the
	 * global screen mode and frame skip.
	 */
	public static void loadConfig(Context c, String path) {
		AppConfig.initRomPaths(c);
		File f = new File(path);
		if (!f.exists()) {
			// No ini of its own: the game takes default.ini, which AppConfig.applyConfig writes.
			f = new File(AppConfig.iniDir + DEFAULT_NAME);
		}
		// When neither file exists, read gives empty Properties and every value below takes its
		// default.
		Properties p = read(f);
		buttonMask = getInt(p, "buttonMask", 0xf);
		extraButtonMask = getInt(p, "extraButtonMask", 0);
		for (int j = 0; j < combiKeys.length; j++) {
			combiKeys[j] = getInt(p, "combiKey" + j, 0);
		}
		padMode = getInt(p, "padMode", 0);
		progressValue = getInt(p, "progressValue", 8);
		checkedFlag = Boolean.parseBoolean(p.getProperty("checkedFlag", "false"));
		// Screen and frame skip default to the global settings, not to fixed numbers.
		screenIndex = getInt(p, "screenIndex", AppConfig.screenMode);
		frameSkip = getInt(p, "indexValue", AppConfig.frameSkip);
	}

	static Properties read(File f) {
		Properties p = new Properties();
		// A missing file or a read error leaves the Properties empty.
		if (f.exists()) {
			try {
				InputStream in = new FileInputStream(f);
				p.load(in);
				in.close();
			} catch (IOException e) {
				AppConfig.log("loadConfig " + f + ": " + e);
			}
		}
		return p;
	}

	static int getInt(Properties p, String key, int def) {
		try {
			// Surrounding spaces are trimmed: " 3 " gives 3; "abc" falls back to def.
			return Integer.parseInt(p.getProperty(key, "" + def).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * save true copies the state file to the backup folder (AppConfig.workDir + "backup/"), false
	 * copies the backup back. Returns false when there is nothing to copy or the copy fails.
	 */
	public static boolean transferState(Context c, String statePath, boolean save) {
		AppConfig.initRomPaths(c);
		File state = new File(statePath);
		// One backup per file name, overwritten each time: "sf2.0" backs up to workDir +
		// "backup/sf2.0".
		File backup = new File(AppConfig.workDir + "backup/" + state.getName());
		File from = save ? state : backup;
		File to = save ? backup : state;
		if (!from.exists()) {
			return false;
		}
		to.getParentFile().mkdirs();
		try {
			InputStream in = new FileInputStream(from);
			OutputStream out = new FileOutputStream(to);
			// The whole file is read into memory and written in one go.
			out.write(StreamUtils.readBytes(in));
			in.close();
			out.close();
			return true;
		} catch (IOException e) {
			AppConfig.log("transferState: " + e);
			return false;
		}
	}
}
