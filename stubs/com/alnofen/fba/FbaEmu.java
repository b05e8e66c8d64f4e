/*
 * Stand-in for the native arcade emulator core (its JNI library cannot be had here). It EMULATES
 * NOTHING: it keeps the loaded ROM (a zip that opens), a 320x240 video size, the key state, the
 * frames run, state files (written and read on disk, holding the ROM name, frame count and key
 * state), the ROM's cheat list with options and enabled state (from cheats/<rom>.ini under the
 * config folder that soInit names, else beside the ROM) and the IPS patch list (the .dat files
 * in <ipsInit root>/ips/<rom>/).
 */
package com.alnofen.fba;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

public class FbaEmu {
	static String configDir;
	static String ipsRoot;
	static String romName = "";
	static int keyState;
	static long frames;

	static final List<String> cheatNames = new ArrayList<String>();
	static final List<List<String>> cheatOptions = new ArrayList<List<String>>();
	/** Option chosen for each cheat, -1 while off. */
	static int[] cheatState = new int[0];

	public static void soInit(int mode, String rootDir, String bios, String rom, String config, Context c) {
		configDir = config;
	}

	public static void ipsInit(String rootDir) {
		ipsRoot = rootDir;
	}

	public static int init(int threaded) {
		return 0;
	}

	public static int deinit() {
		unloadRom();
		return 0;
	}

	/** 0 when the file is a zip that opens, -1 otherwise (nothing stays loaded then). */
	public static int loadRom(String path) {
		unloadRom();
		if (path == null || !new File(path).isFile()) {
			return -1;
		}
		try {
			new ZipFile(path).close();
		} catch (IOException e) {
			return -1;
		}
		String name = new File(path).getName();
		romName = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
		File cheats = configDir != null ? new File(configDir, "cheats/" + romName + ".ini")
				: new File(new File(path).getParentFile(), "cheats/" + romName + ".ini");
		readCheats(cheats);
		return 0;
	}

	public static int unloadRom() {
		romName = "";
		keyState = 0;
		frames = 0;
		cheatNames.clear();
		cheatOptions.clear();
		cheatState = new int[0];
		return 0;
	}

	/** Lines 'cheat "name"' start a cheat, lines 'n "option"' add its options. */
	static void readCheats(File f) {
		if (!f.isFile()) {
			return;
		}
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				int q = line.indexOf('"');
				int q2 = line.indexOf('"', q + 1);
				if (q < 0 || q2 < 0) {
					continue;
				}
				String text = line.substring(q + 1, q2);
				if (line.startsWith("cheat")) {
					cheatNames.add(text);
					cheatOptions.add(new ArrayList<String>());
				} else if (!cheatOptions.isEmpty() && Character.isDigit(line.charAt(0))) {
					cheatOptions.get(cheatOptions.size() - 1).add(text);
				}
			}
			in.close();
		} catch (IOException e) {
			cheatNames.clear();
			cheatOptions.clear();
		}
		cheatState = new int[cheatNames.size()];
		Arrays.fill(cheatState, -1);
	}

	public static int getVideoWidth() {
		return 320;
	}

	public static int getVideoHeight() {
		return 240;
	}

	/** Runs one frame of the loaded ROM: only counts it. */
	public static void coreLoop(int render) {
		if (romName.length() > 0) {
			frames++;
		}
	}

	public static void drawGL() {
	}

	public static void setKeyState(int state) {
		keyState = state;
	}

	public static void setSoundEnable(int on) {
	}

	public static void setGLQuality(int q) {
	}

	/** 0 when written, -1 without a ROM or when the file cannot be written. */
	public static int saveState(String path) {
		if (romName.length() == 0) {
			return -1;
		}
		Properties p = new Properties();
		p.setProperty("rom", romName);
		p.setProperty("frames", "" + frames);
		p.setProperty("keys", "" + keyState);
		try {
			File f = new File(path);
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			OutputStream out = new FileOutputStream(f);
			p.store(out, "FbaEmu stand-in state");
			out.close();
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	/** 0 when restored, -1 when the file is missing, unreadable or of another ROM. */
	public static int loadState(String path) {
		Properties p = new Properties();
		try {
			InputStream in = new FileInputStream(path);
			p.load(in);
			in.close();
			if (!romName.equals(p.getProperty("rom"))) {
				return -1;
			}
			frames = Long.parseLong(p.getProperty("frames"));
			keyState = Integer.parseInt(p.getProperty("keys"));
			return 0;
		} catch (IOException e) {
			return -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * what 0: the ROM wants the other key order (never known here, 0); 1: its board (unknown,
	 * 5 = others); 2: the loaded ROM's cheat count.
	 */
	public static int getRomInfo(String rom, int what) {
		if (what == 1) {
			return 5;
		}
		if (what == 2) {
			return cheatNames.size();
		}
		return 0;
	}

	/** kind 1: the name of cheat idx; kind 0: idx 1 the title (the ROM name here), else "". */
	public static String getRomText(String rom, int kind, int idx) {
		if (kind == 1) {
			return idx >= 0 && idx < cheatNames.size() ? cheatNames.get(idx) : "";
		}
		if (idx == 1) {
			return rom.length() > 0 ? rom : romName;
		}
		return "";
	}

	public static int getCheatOptionCount(int cheat) {
		return cheat >= 0 && cheat < cheatOptions.size() ? cheatOptions.get(cheat).size() : 0;
	}

	public static String getCheatOptionName(int cheat, int option) {
		if (option < 0 || option >= getCheatOptionCount(cheat)) {
			return "";
		}
		return cheatOptions.get(cheat).get(option);
	}

	/** Turns the cheat on with the option chosen. */
	public static void cheatEnable(int cheat, int option) {
		if (cheat >= 0 && cheat < cheatState.length) {
			cheatState[cheat] = option;
		}
	}

	/** The .dat files of the ROM's patch folder, by name. */
	public static ArrayList<String> getIpsPatchList(String rom) {
		ArrayList<String> list = new ArrayList<String>();
		if (ipsRoot == null) {
			return list;
		}
		File[] files = new File(ipsRoot + "ips/" + rom).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().toLowerCase().endsWith(".dat")) {
					list.add(f.getPath());
				}
			}
		}
		java.util.Collections.sort(list);
		return list;
	}

	/** The patch file's text: its first line is the patch's place ("a/b/c"), CRLF lines. */
	public static String getIpsPatchDesc(String path) {
		try {
			InputStream in = new FileInputStream(path);
			byte[] data = new byte[(int) new File(path).length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			in.close();
			return new String(data, 0, n, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
