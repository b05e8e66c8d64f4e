/*
 * Shows a list of up to five entries, each a text plus a picture URL cached in default shared
 * preferences under slot-numbered keys. onCreate reads the helper's enabled flag, builds the list,
 * then calls refresh. refresh either rebuilds the list from the cache, or hands refreshTask to the
 * helper's query. The adapter, the online flag and the bitmap map are shared by these steps.
 * Helpers also fetch bitmaps over HTTP and open links in a browser.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnofen.misc.AppObject;
import com.alnofen.misc.AppStatusHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class MiscActivity extends Activity {

	ConnectivityManager connectivityManager;
	boolean online;
	AppStatusHelper statusHelper;

	public List<AppObject> apps;

	/**
	 * Returns null when nothing was saved for that slot.
	 */
	String getCachedText(int id) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MiscActivity.this);
		return pref.getString("PREF_CACHE_TEXT_" + id, null);
	}

	String getCachedPic(int id) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MiscActivity.this);
		return pref.getString("PREF_CACHE_PIC_" + id, null);
	}

	/**
	 * Writes both keys of one slot in a single synchronous commit, because reloadList skips a slot
	 * unless both values are non-null.
	 */
	void saveCache(int id, String text, String url) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MiscActivity.this);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("PREF_CACHE_TEXT_" + id, text);
		editor.putString("PREF_CACHE_PIC_" + id, url);
		editor.commit();
	}

	/**
	 * Walks slots 0 to 4 only; if just slots 0 and 3 hold both values, the list shows two rows,
	 * each carrying its slot index.
	 */
	void reloadList() {
		adapter.clear();
		for (int i = 0; i < 5; i++) {
			String text = getCachedText(i);
			String url = getCachedPic(i);
			if (url != null && text != null)
				adapter.add(new MiscListItem(this, this, url, text, "", ImageView.ScaleType.CENTER, i));
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Waits up to 5 s to connect and 10 s to read; a bad URL, timeout or undecodable stream yields
	 * null, and the connection is closed on every path.
	 */
	Bitmap loadBitmap(String imgUrl) {
		URL url;
		HttpURLConnection conn = null;
		try {
			url = new URL(imgUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(10 * 1000);
			return BitmapFactory.decodeStream(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	HashMap<String, Bitmap> bitmapCache;
	MiscListAdapter adapter;
	ListView listView;

	/**
	 * Must run after setContentView, since it looks up main_list in the inflated layout.
	 */
	private void setupList() {
		adapter = new MiscListAdapter(this, this);
		listView = (ListView) findViewById(R.id.main_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MiscItemClickListener(this));
	}

	void openInBrowser(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Pins the stock browser first; clearing the component below turns the intent back into an
		// implicit view request.
		intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		// Without the stock browser any app that views the link opens it.
		if (intent.resolveActivityInfo(getPackageManager(), 0) == null)
			intent.setComponent(null);
		startActivity(intent);
	}

	/**
	 * Created with the activity and passed to runQuery on each online refresh.
	 */
	Runnable refreshTask = new MiscRefreshTask(this);

	// Queries the server only when enabled and a network is available; otherwise shows the cached entries.
	void refresh() {
		// Short-circuits so a null manager or a missing network never reaches the later calls.
		if (online == false || connectivityManager == null
		    || connectivityManager.getActiveNetworkInfo() == null
		    || connectivityManager.getActiveNetworkInfo().isAvailable() == false) {
			reloadList();
			return;
		}
		statusHelper.runQuery(refreshTask, "mStatus", "on");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		setContentView(R.layout.misc_view);

		statusHelper = new AppStatusHelper(this);
		// Read once here; every later refresh reuses this value.
		online = statusHelper.isEnabled();

		TextView link = (TextView) findViewById(R.id.textview1);
		link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		link.setOnClickListener(new MiscLinkClickListener(this));

		bitmapCache = new HashMap<String, Bitmap>();
		setupList();
		refresh();
	}
}
