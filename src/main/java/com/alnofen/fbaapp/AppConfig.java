/*
 * Keeps the front end's settings in static fields that every screen shares. initRomPaths must run
 * before the folders or appContext are used: it derives every folder from the app's storage,
 * creates the folders and loads the preferences, and the other entry points repeat it cheaply.
 * saveConfig writes the same fields back under the same keys. applyConfig makes the running game's
 * ConfigFile values the defaults. The name helpers reduce a ROM path to the key that state, ini
 * and title lookups share.
 */
package com.alnofen.fbaapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;

import com.alnofen.util.FileScanner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Static settings of the emulator front end: its folders (each ends in "/" and lies in the app's
 * own storage), ROM name helpers, the per-game key, and the global sort, filter, display,
 * shortcut, screen and pad settings, kept in the preferences.
 */
public class AppConfig {
	static final String TAG = "fba";
	static final String PREFS = "fba_config";

	/**
	 * Assigned last by initRomPaths, so a match with the computed root means the folders and
	 * settings are already loaded.
	 */
	public static String rootDir;
	/** Core config folder handed to FbaEmu.soInit. */
	public static String configDir;
	/** Per-game ini files, named getGameKey(rom) + ".ini". */
	public static String iniDir;
	/** State slots: rom + "." + n, with rom + "." + n + ".png" beside. */
	public static String saveDir;
	/** Screenshots: rom + "_" + n + ".png". */
	public static String screenshotDir;
	public static String dataDir;
	/** Temporary files of a running game (tmpcheat.ini). */
	public static String workDir;
	/** ROM title list, one "rom,title" per line; read by loadRomConfig. */
	public static String titleListPath;
	/** The running game's ROM name, set by FbaActivity; its settings go to its own ini. */
	public static String screenName = "";

	/** 0 name, 1 ROM name, 2 last played, 3 sortIndex, 4 filterIndex. */
	public static int sortMode = 0;
	public static int sortIndex = 0;
	public static int filterIndex = 0;
	/** 1 lists ROMs by their title, 0 by file name. */
	public static int displayMode = 0;
	/** Screen mode and frame skip (-1 auto) for games without an ini of their own. */
	public static int screenMode = 0;
	public static int frameSkip = -1;
	/** shortcutKeys[i] = { command, keyCode }; row 0 starts the game from its detail screen. */
	public static boolean shortcutEnabled = false;
	public static int[][] shortcutKeys = { { 0, KeyEvent.KEYCODE_BUTTON_START } };
	/** Whether the on-screen pad takes input. */
	public static boolean padEnabled = true;
	/**
	 * Input device of players 1 to 4, stored as player0 to player3.
	 */
	public static String[] playerDevices = { "Keyboard", "None", "None", "None" };

	/** ROM information by lowercase ROM name; gameInfoMap is the same map. */
	public static Map<String, GameEntryInfo> gameMap = new HashMap<String, GameEntryInfo>();
	/**
	 * An alias, not a copy: an entry put through either name shows through both, and the clear in
	 * loadRomConfig empties both.
	 */
	public static Map<String, GameEntryInfo> gameInfoMap = gameMap;

	/**
	 * Kept by initRomPaths for the string lookups in getRomStateText.
	 */
	static Context appContext;

	/**
	 * Indexed by board number; the last entry also stands for any number out of range.
	 */
	static final String[] BOARD_NAMES = { "CPS1", "CPS2", "CPS3", "NEOGEO", "PGM", "Others" };

	static SharedPreferences prefs(Context c) {
		return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Sets the folders under the app's external files dir (its files dir when there is none),
	 * creates them and reads the saved settings. Later calls for the same storage return at once.
	 */
	public static void initRomPaths(Context c) {
		// The application context rather than the caller goes into the static field, so no
		// activity is held by it.
		Context app = c.getApplicationContext() != null ? c.getApplicationContext() : c;
		File base = app.getExternalFilesDir(null);
		// getExternalFilesDir gives null when shared storage is unavailable; the internal files
		// dir is used then.
		if (base == null) {
			base = app.getFilesDir();
		}
		String root = base.getAbsolutePath() + "/fba/";
		// Same storage as the last call: folders exist and preferences are read, so nothing is
		// redone.
		if (root.equals(rootDir)) {
			return;
		}
		appContext = app;
		configDir = root + "config/";
		iniDir = root + ".config/";
		saveDir = root + "states/";
		screenshotDir = root + ".rominfo/";
		dataDir = root + "data/";
		workDir = root + "work/";
		titleListPath = dataDir + "gamelist.txt";
		String[] dirs = { configDir, iniDir, saveDir, screenshotDir, dataDir, workDir };
		for (String d : dirs) {
			// mkdirs returns false for folders that already exist; the result is not checked.
			new File(d).mkdirs();
		}
		SharedPreferences p = prefs(appContext);
		// Each read falls back to the field's current value, so a missing key keeps the built-in
		// default.
		sortMode = p.getInt("sortMode", sortMode);
		sortIndex = p.getInt("sortIndex", sortIndex);
		filterIndex = p.getInt("filterIndex", filterIndex);
		displayMode = p.getInt("displayMode", displayMode);
		screenMode = p.getInt("screenMode", screenMode);
		// frameSkip is stored under "indexMode"; saveConfig must use the same key.
		frameSkip = p.getInt("indexMode", frameSkip);
		shortcutEnabled = p.getBoolean("shortcutEnabled", shortcutEnabled);
		// Only the key of shortcut row 0 is stored; its command stays fixed.
		shortcutKeys[0][1] = p.getInt("shortcutKey", shortcutKeys[0][1]);
		padEnabled = p.getBoolean("padEnabled", padEnabled);
		for (int i = 0; i < playerDevices.length; i++) {
			playerDevices[i] = p.getString("player" + i, playerDevices[i]);
		}
		rootDir = root;
	}

	/** Saves the global settings above. */
	public static void saveConfig(Context c) {
		// Loading first means fields still at their defaults are never written over the stored
		// values.
		initRomPaths(c);
		SharedPreferences.Editor e = prefs(c).edit();
		e.putInt("sortMode", sortMode);
		e.putInt("sortIndex", sortIndex);
		e.putInt("filterIndex", filterIndex);
		e.putInt("displayMode", displayMode);
		e.putInt("screenMode", screenMode);
		e.putInt("indexMode", frameSkip);
		e.putBoolean("shortcutEnabled", shortcutEnabled);
		e.putInt("shortcutKey", shortcutKeys[0][1]);
		e.putBoolean("padEnabled", padEnabled);
		for (int i = 0; i < playerDevices.length; i++) {
			e.putString("player" + i, playerDevices[i]);
		}
		// commit writes before returning, so a read straight after sees the new values.
		e.commit();
	}

	/**
	 * Makes the current game's settings (ConfigFile) the defaults of games that have no ini yet,
	 * and saves them.
	 */
	public static void applyConfig(Context c) {
		initRomPaths(c);
		// The running game's screen and frame skip become the global defaults.
		screenMode = ConfigFile.screenIndex;
		frameSkip = ConfigFile.frameSkip;
		// default.ini is the file ConfigFile.loadConfig falls back to for games without an ini.
		ConfigFile.saveConfig(c, iniDir + ConfigFile.DEFAULT_NAME);
		saveConfig(c);
	}

	/** Reads the ROM title list into gameMap; without the file, the listcn.txt asset gives it. */
	public static void loadRomConfig(Context c) {
		initRomPaths(c);
		Map<String, String> titles = new HashMap<String, String>();
		// Titles are read into a new map first; status is not wanted here, hence null.
		FileScanner.readTitleList(c, new File(titleListPath), titles, null);
		// The shared map is emptied only after reading, then filled with one GameEntryInfo per
		// lowercase ROM name.
		gameMap.clear();
		for (Map.Entry<String, String> e : titles.entrySet()) {
			gameMap.put(e.getKey(), new GameEntryInfo(e.getValue()));
		}
	}

	/** Remembers the game list's ROM folder. */
	public static void rememberDirectory(Context c, String dir) {
		// GameListAct opens this folder at start, or the external storage root when none is saved.
		prefs(c).edit().putString("romDir", dir).commit();
	}

	/** The folder the file browser showed last; "$ROOT" (the storage list) until one is saved. */
	public static String getLastPath(Context c) {
		return prefs(c).getString("lastPath", "$ROOT");
	}

	public static void saveLastPath(Context c, String path) {
		prefs(c).edit().putString("lastPath", path).commit();
	}

	/** "/a/b/sf2.zip" gives "sf2.zip". */
	public static String getFileName(String path) {
		// A path with no slash gives lastIndexOf -1, so the whole string comes back.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** "/a/b/sf2.zip" gives "sf2"; a plain name keeps its case. */
	public static String getRomName(String path) {
		String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a leading-dot name whole: ".cfg" stays ".cfg", and "a.b.zip" gives "a.b".
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/** A ROM archive: a name ending in .zip or .7z, in any case. */
	public static boolean isGameRom(String path) {
		String p = path.toLowerCase();
		return p.endsWith(".zip") || p.endsWith(".7z");
	}

	/** The key of a game's ini and state files: its ROM name, from a name or a path. */
	public static String getGameKey(String name) {
		return getRomName(name);
	}

	/** Whether the text names a game at all (list rows of folders have none). */
	public static boolean isKnownGame(String name) {
		// A path ending in "/" gives an empty key, so "/a/" is not a game.
		return getGameKey(name).length() > 0;
	}

	public static String getBiosPath(Context c) {
		initRomPaths(c);
		return rootDir + "bios/";
	}

	/** The board name of FbaEmu.getRomInfo(rom, 1); out of range gives "Others". */
	public static String formatRomInfo(int board) {
		// Board 7 or -1 becomes index 5, "Others".
		if (board < 0 || board >= BOARD_NAMES.length) {
			board = BOARD_NAMES.length - 1;
		}
		return BOARD_NAMES[board];
	}

	/** Tells how many state slots the ROM has and when the newest was saved. */
	public static String getRomStateText(String romPath) {
		String rom = getRomName(romPath);
		int count = 0;
		long newest = 0;
		for (int i = 0; i < 8; i++) {
			// The same eight slot files, rom + ".0" to rom + ".7", that FbaActivity uses.
			File f = new File(saveDir + rom + "." + i);
			if (f.exists()) {
				count++;
				newest = Math.max(newest, f.lastModified());
			}
		}
		if (count == 0) {
			// appContext is set by initRomPaths, which must have run before this.
			return appContext.getString(R.string.state_null_name);
		}
		return appContext.getString(R.string.state_name) + count + " ("
				+ new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date(newest)) + ")";
	}

	/** The state file of a ROM that the game list saves and restores: its first slot. */
	public static String toStatePath(String romPath) {
		// "/roms/sf2.zip" gives saveDir + "sf2.0".
		return saveDir + getRomName(romPath) + ".0";
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
