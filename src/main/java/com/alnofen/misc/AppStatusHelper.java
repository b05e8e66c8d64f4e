/*
 * Combines a Bmob query on AppObject with an AppConnect online parameter. Callers check isEnabled,
 * call runQuery, and read apps inside their task, which runs only once the asynchronous result has
 * arrived.
 */
package com.alnofen.misc;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.waps.AppConnect;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the AppObject rows of the backend. The rows of the last query stay in apps.
 */
public class AppStatusHelper {
	final Context context;
	public List<AppObject> apps = new ArrayList<AppObject>();

	public AppStatusHelper(Context context) {
		this.context = context;
	}

	/**
	 * The online parameter "appStatus" switches the list off with any value but "on".
	 */
	public boolean isEnabled() {
		// The default is on, so the list is enabled whenever the parameter has not been set.
		return "on".equals(AppConnect.getInstance(context).getConfig("appStatus", "on"));
	}

	/**
	 * Finds the rows whose column equals the value, then runs the task on the main thread; a
	 * failed query leaves apps empty.
	 */
	public void runQuery(final Runnable task, String column, String value) {
		BmobQuery<AppObject> query = new BmobQuery<AppObject>();
		query.addWhereEqualTo(column, value);
		query.findObjects(context, new FindListener<AppObject>() {
			@Override
			public void onSuccess(List<AppObject> list) {
				// The list is replaced as a whole, so apps holds the rows of the latest query
				// only.
				apps = list;
				task.run();
			}

			@Override
			public void onError(int code, String msg) {
				// A new empty list is assigned rather than clearing the old one, so a list a
				// caller kept from an earlier success stays as it was.
				apps = new ArrayList<AppObject>();
				task.run();
			}
		});
	}
}
