/*
 * First-load work run off the UI thread: sets up ROM paths, reads both title lists and the ROM
 * config, then scans the current directory.
 */
package com.alnofen.fbaapp;

import com.alnofen.util.FileScanner;

import java.io.File;

class GameListLoadThread extends Thread {
	final GameListAct activity;
	
	GameListLoadThread(GameListAct act) {
		activity = act;
	}

	@Override
	public void run() {
		// 读取配置和名称列表后扫描当前目录
		AppConfig.initRomPaths(activity);
		// dataDir is read only after initRomPaths has run.
		String titleListPath = AppConfig.dataDir + "listcn.txt";
		activity.loadRomTitles(titleListPath);
		AppConfig.loadRomConfig(activity);
		FileScanner.loadTitleList(activity, AppConfig.titleListPath, activity.romTitles);

		// Kept on the activity so GameRefreshThread can rescan the same list without reading the
		// disk.
		activity.files = FileScanner.scanDirectory(new File(activity.romDir), activity.showHidden);
		activity.scanFiles(activity.files);
	}
}
