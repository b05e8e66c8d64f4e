/*
 * Browses one folder of ROMs. onCreate wires the list, toolbar popups and receiver, then starts a
 * scan behind a progress dialog. scanFiles runs on a worker thread. It builds rows from the
 * folder's entries using romTitles, the sort or filter, and the search key, and publishes them in
 * scannedItems; the handler then has refreshList copy them into gameItems on the UI thread.
 * scanFiles and loadRomTitles share the activity's lock, so titles never change in the middle of a
 * scan. selectedPos, set by the list listeners, picks the row the detail screen and file menu act
 * on.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnofen.util.FileScanner;
import com.zentator.magicemu.util.ActivityStack;

import cn.waps.AppConnect;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * The ROM folder as a list of its subfolders and ROMs with their titles: sort, filter, search,
 * a first-letter overlay while dragging, a file menu (back up / restore the state, delete) and
 * the options (settings, resources, about).
 */
public class GameListAct extends Activity {
	public static final String ACTION = "GameListAct.action";
	/**
	 * The adapter's list; only refreshList changes it, on the UI thread.
	 */
	List<Map<String, Object>> gameItems = new ArrayList<Map<String, Object>>();
	// Built by scanFiles on any thread, shown by refreshList on the UI thread.
	volatile List<Map<String, Object>> scannedItems = new ArrayList<Map<String, Object>>();
	/**
	 * Index into gameItems of the row that openGameDetail and showFileMenu act on; row 0 is the
	 * parent row.
	 */
	int selectedPos;
	int lastPosition;
	TextView overlayText;
	String romDir;
	boolean showHidden;
	File[] files;
	// Lowercase ROM name to title, and to its emulation status ("good", "medium").
	Map<String, String> romTitles = new HashMap<String, String>();
	Map<String, String> romStatus = new HashMap<String, String>();
	boolean touching;
	boolean scrollStarted;
	Button sortButton;
	PopupWindow menuPopup;
	PopupWindow optionPopup;
	String resUrl;
	ProgressDialog progressDialog;
	String searchKey = "";
	EditText searchText;
	ListView listView;
	GameTitleAdapter adapter;
	GameListHandler handler;
	GameListReceiver receiver;
	Bitmap upIcon, dirIcon, romIcon;
	String upTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		setContentView(R.layout.main);
		AppConfig.initRomPaths(this);
		// The folder saved by AppConfig.rememberDirectory, else the external storage root.
		romDir = AppConfig.prefs(this).getString("romDir", Environment.getExternalStorageDirectory().getPath());
		// The resource address comes from a config lookup that falls back to a built-in one.
		resUrl = AppConnect.getInstance(this).getConfig("resUrl", "https://tieba.baidu.com/f?kw=fba4droid");
		upIcon = BitmapFactory.decodeResource(getResources(), R.drawable.updir);
		dirIcon = BitmapFactory.decodeResource(getResources(), R.drawable.dir);
		romIcon = BitmapFactory.decodeResource(getResources(), R.drawable.file);
		upTitle = getString(R.string.upLevelDir);

		// Each row's GameIcon, GameTitle and GameRom values bind to the icon, name and status
		// views; the binder shows the bitmaps.
		adapter = new GameTitleAdapter(this, this, gameItems, R.layout.icon_listitem,
				new String[] { "GameIcon", "GameTitle", "GameRom" },
				new int[] { R.id.image_item_icon, R.id.text_item_name, R.id.text_item_status });
		adapter.setViewBinder(new BitmapViewBinder(this));
		// The letter overlay sits centred over the list and stays hidden until a drag shows it.
		overlayText = (TextView) getLayoutInflater().inflate(R.layout.overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		addContentView(overlayText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		listView = (ListView) findViewById(R.id.game_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GameItemClickListener(this));
		listView.setOnItemLongClickListener(new GameItemLongClickListener(this));
		listView.setOnScrollListener(new GameListScrollListener(this));
		listView.setOnTouchListener(new ListTouchListener(this));

		sortButton = (Button) findViewById(R.id.btn_sort);
		sortButton.setOnClickListener(new ToolbarClickListener(this));
		findViewById(R.id.btn_option).setOnClickListener(new ToolbarClickListener(this));
		searchText = (EditText) findViewById(R.id.search_text);
		findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
		// Both popups are built once here and shown as drop-downs by onToolbarClick.
		menuPopup = createPopup(R.array.list_menu_items, new SortMenuItemListener(this));
		optionPopup = createPopup(R.array.list_option_items, new OptionMenuClickListener(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(R.string.prg_title);
		progressDialog.setMessage(getString(R.string.prg_findgame));
		handler = new GameListHandler(this);
		// A broadcast of this action (settings applied) makes the list rescan.
		receiver = new GameListReceiver(this);
		IntentFilter filter = new IntentFilter(ACTION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		startScan();
	}

	@Override
	protected void onDestroy() {
		// onCreate always registers the receiver, so it is always unregistered here.
		unregisterReceiver(receiver);
		menuPopup.dismiss();
		optionPopup.dismiss();
		progressDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Builds a focusable white popup listing the string array; touches outside it close it.
	 */
	PopupWindow createPopup(int items, AdapterView.OnItemClickListener listener) {
		View view = getLayoutInflater().inflate(R.layout.popup_catagory, null);
		ListView list = (ListView) view.findViewById(R.id.popup_list);
		list.setAdapter(new StringListAdapter(this, Arrays.asList(getResources().getStringArray(items))));
		list.setOnItemClickListener(listener);
		PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.setOutsideTouchable(true);
		return popup;
	}

	void startScan() {
		progressDialog.show();
		// File access runs on GameListLoadThread so the UI thread stays free while the dialog
		// shows.
		new GameListLoadThread(this).start();
	}

	/**
	 * Builds the rows of list (the entries of romDir): the parent row, the folders by name, then the
	 * ROMs in the sort or filter of AppConfig.sortMode, all narrowed to searchKey; refreshList shows
	 * them.
	 */
	synchronized void scanFiles(File[] list) {
		// An unreadable folder gives null and is treated as empty, so the list holds only the
		// parent row.
		if (list == null) {
			list = new File[0];
		}
		files = list;
		// sortMode 1 gives order 1 (ROM name), 2 gives 3 (state time), 3 uses sortIndex, and 0 or
		// 4 give 0 (title only).
		int order = AppConfig.sortMode == 3 ? AppConfig.sortIndex
				: AppConfig.sortMode == 1 ? 1 : AppConfig.sortMode == 2 ? 3 : 0;
		// An empty key matches every title, since every string contains "".
		String key = searchKey.toLowerCase();
		List<Map<String, Object>> dirs = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> roms = new ArrayList<Map<String, Object>>();
		for (File f : list) {
			boolean isDir = f.isDirectory();
			// Plain files other than .zip or .7z are skipped.
			if (!isDir && !AppConfig.isGameRom(f.getPath())) {
				continue;
			}
			String rom = AppConfig.getRomName(f.getPath());
			// Folders always show their file name; a ROM shows its title from romTitles, else its
			// file name.
			String title = isDir ? null : romTitles.get(rom.toLowerCase());
			if (title == null) {
				title = f.getName();
			}
			// Key "street" keeps a ROM titled "Street Fighter II"; the filter applies only to ROMs
			// and only in sortMode 4.
			if (!title.toLowerCase().contains(key)
					|| (!isDir && AppConfig.sortMode == 4 && !isFilterMatch(rom))) {
				continue;
			}
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("GamePath", f.getPath());
			item.put("GameTitle", title);
			item.put("GameRom", isDir ? "" : f.getName());
			item.put("GameIcon", isDir ? dirIcon : romIcon);
			// The int 0 and the long value meet in one conditional, so GameOrder is always a Long,
			// as VALUE_ORDER's casts need.
			item.put("GameOrder", isDir ? 0 : getOrderValue(f, order));
			(isDir ? dirs : roms).add(item);
		}
		// Collections.sort is stable, so the later ROM or value sort keeps title order among equal
		// keys.
		Collections.sort(dirs, TITLE_ORDER);
		Collections.sort(roms, TITLE_ORDER);
		// Order 0 keeps the title order.
		if (order == 1) {
			Collections.sort(roms, ROM_ORDER);
		} else if (order > 1) {
			Collections.sort(roms, VALUE_ORDER);
		}

		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		// The parent row always comes first, even when the search hides everything else.
		Map<String, Object> up = new HashMap<String, Object>();
		up.put("GamePath", getParentDir());
		up.put("GameTitle", upTitle);
		up.put("GameRom", "");
		up.put("GameIcon", upIcon);
		items.add(up);
		items.addAll(dirs);
		items.addAll(roms);
		// The finished rows are published in one assignment to the volatile field, and message 0
		// hands over to the UI-thread handler.
		scannedItems = items;
		handler.sendEmptyMessage(0);
	}

	static final Comparator<Map<String, Object>> TITLE_ORDER = new Comparator<Map<String, Object>>() {
		@Override
		public int compare(Map<String, Object> a, Map<String, Object> b) {
			return ((String) a.get("GameTitle")).compareToIgnoreCase((String) b.get("GameTitle"));
		}
	};

	static final Comparator<Map<String, Object>> ROM_ORDER = new Comparator<Map<String, Object>>() {
		@Override
		public int compare(Map<String, Object> a, Map<String, Object> b) {
			return ((String) a.get("GameRom")).compareToIgnoreCase((String) b.get("GameRom"));
		}
	};

	// Largest first: newest, most recently played, biggest.
	static final Comparator<Map<String, Object>> VALUE_ORDER = new Comparator<Map<String, Object>>() {
		@Override
		public int compare(Map<String, Object> a, Map<String, Object> b) {
			// b before a gives largest first; Long.compare avoids the overflow a subtraction could
			// cause.
			return Long.compare((Long) b.get("GameOrder"), (Long) a.get("GameOrder"));
		}
	};

	/** By the sort choices: 2 added (file time), 3 played (state time), 4 file size, 5 files in the zip. */
	long getOrderValue(File f, int order) {
		// Orders 0 and 1 need no value and get 0.
		switch (order) {
		case 2:
			return f.lastModified();
		case 3:
			// Without a slot-0 state file lastModified gives 0, so never-played ROMs sort last.
			return new File(AppConfig.toStatePath(f.getPath())).lastModified();
		case 4:
			return f.length();
		case 5:
			try {
				// A .7z or a broken zip fails to open and gives 0.
				ZipFile zip = new ZipFile(f);
				int count = zip.size();
				zip.close();
				return count;
			} catch (IOException e) {
				return 0;
			}
		}
		return 0;
	}

	/** By the filter choices: all, known, unknown, with a state, good, medium. */
	boolean isFilterMatch(String rom) {
		String key = rom.toLowerCase();
		// filterIndex 0 and any unknown value match every ROM.
		switch (AppConfig.filterIndex) {
		case 1:
			// Known means present in AppConfig's title map, not in romTitles.
			return AppConfig.gameInfoMap.get(key) != null;
		case 2:
			return AppConfig.gameInfoMap.get(key) == null;
		case 3:
			// Only slot 0 counts as having a state.
			return hasStateFile(rom);
		case 4:
			return "good".equals(romStatus.get(key));
		case 5:
			return "medium".equals(romStatus.get(key));
		}
		return true;
	}

	void refreshList() {
		// The adapter keeps the same list object; only its contents are replaced before the
		// notify.
		gameItems.clear();
		gameItems.addAll(scannedItems);
		adapter.notifyDataSetChanged();
	}

	String getParentDir() {
		// At "/" getParent gives null, so the parent row of the root points back at the root.
		String parent = new File(romDir).getParent();
		return parent == null ? "/" : parent;
	}

	void openGameDetail() {
		Map<String, Object> item = gameItems.get(selectedPos);
		Intent intent = new Intent(this, GameDetail.class);
		intent.putExtra("romPath", (String) item.get("GamePath"));
		intent.putExtra("romTitle", (String) item.get("GameTitle"));
		startActivity(intent);
	}

	void showFileMenu() {
		new AlertDialog.Builder(this)
				.setTitle((String) gameItems.get(selectedPos).get("GameTitle"))
				.setItems(R.array.list_file_items, new GameItemMenuListener(this))
				.show();
	}

	void showSortMenu() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.text_menu_sort)
				.setItems(R.array.list_sort_items, new SortChoiceListener(this))
				.show();
	}

	void showViewMenu() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.text_menu_view)
				.setItems(R.array.list_filter_items, new FilterChoiceListener(this))
				.show();
	}

	/**
	 * Reads the "rom,title[,status]" list at path (the asset of that name while there is none)
	 * into romTitles and romStatus.
	 */
	synchronized void loadRomTitles(String path) {
		romTitles.clear();
		romStatus.clear();
		FileScanner.readTitleList(this, new File(path), romTitles, romStatus);
	}

	boolean hasStateFile(String gameKey) {
		// toStatePath reduces a key or a path to the ROM name and checks its slot-0 file.
		return new File(AppConfig.toStatePath(gameKey)).exists();
	}

	void onSearchClick(View v) {
		// Spaces are trimmed; an empty search shows every entry again after GameRefreshThread
		// rescans.
		searchKey = searchText.getText().toString().trim();
		progressDialog.show();
		new GameRefreshThread(this).start();
	}

	void onToolbarClick(View v) {
		// One handler serves both toolbar buttons, choosing the popup by view id.
		if (v.getId() == R.id.btn_sort) {
			menuPopup.showAsDropDown(v);
		} else if (v.getId() == R.id.btn_option) {
			optionPopup.showAsDropDown(v);
		}
	}
}
