/*
 * Exercises three informational screens with Robolectric shadows. The device list is built twice:
 * first with no bonded devices, where the placeholder row ignores clicks, then with a shadow
 * bonded device. A scan is started, found and finished broadcasts are sent, and choosing a found
 * device returns its address as the activity result. The about, help and recommended-apps screens
 * follow. MiscActivity lists only records saved with status "on" through save(), and the chosen
 * record's link goes to a shadow browser registered for http.
 */
package com.alnofen.fbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnofen.misc.AppObject;

import cn.bmob.v3.listener.SaveListener;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	/**
	 * Runs every task queued on the main looper, including broadcast deliveries and backend
	 * callbacks.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a fresh row view from the adapter, so its text can be read even when the list has not
	 * been laid out.
	 */
	static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void deviceListShowsPairedAndFoundDevicesAndReturnsTheChosenAddress() {
		DeviceListActivity act = Robolectric.setupActivity(DeviceListActivity.class);
		ListView none = (ListView) act.findViewById(R.id.paired_devices);
		assertEquals(act.getString(R.string.none_paired), row(none, 0));
		// Clicking the placeholder row must neither return a result nor finish the activity.
		none.performItemClick(none.getAdapter().getView(0, null, none), 0, 0);
		assertFalse(act.isFinishing());

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(paired).setName("Pad");
		// The activity reads bonded devices when it is created, so a second one is set up after
		// the shadow adapter has the pairing.
		shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
		act = Robolectric.setupActivity(DeviceListActivity.class);
		// A paired row shows the name and the address on two lines.
		assertEquals("Pad\n00:11:22:33:44:55", row((ListView) act.findViewById(R.id.paired_devices), 0));

		act.findViewById(R.id.button_scan).performClick();
		assertTrue(adapter.isDiscovering());
		BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
		shadowOf(found).setName("Stick");
		// The found broadcast adds the device to the new-device list; the finished broadcast, once
		// the looper idles, resets the title.
		act.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
		act.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		idle();
		assertEquals(act.getString(R.string.select_device), act.getTitle().toString());
		ListView newDevices = (ListView) act.findViewById(R.id.new_devices);
		View view = newDevices.getAdapter().getView(0, null, newDevices);
		// Picking a found device ends with RESULT_OK and that device's address under
		// EXTRA_DEVICE_ADDRESS.
		newDevices.performItemClick(view, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		assertEquals("66:77:88:99:AA:BB", shadowOf(act).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
	}

	@Test
	public void aboutHelpAndRecommendedApps() throws Exception {
		AboutAct about = Robolectric.setupActivity(AboutAct.class);
		assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("v1.76"));
		about.findViewById(R.id.btn_share).performClick();
		about.findViewById(R.id.blog).performClick();
		Intent blog = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, blog.getAction());
		// The blog link opens, with ACTION_VIEW, the same URL that the blog_url text shows.
		assertEquals(((TextView) about.findViewById(R.id.blog_url)).getText().toString(), blog.getDataString());

		ActivityController<HelpAct> help = Robolectric.buildActivity(HelpAct.class).setup();
		// After a pause and resume, the content frame holds exactly two children, and the first is
		// a WebView loading the bundled about page.
		help.pause().resume();
		ViewGroup content = (ViewGroup) help.get().findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		assertEquals("file:///android_asset/about.htm", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

		// Two records are saved, and only the one whose status is on is expected in the list.
		save("on", "Pac Game", "http://apps.example/pac.apk");
		save("off", "Old Game", "http://apps.example/old.apk");
		MiscActivity misc = Robolectric.setupActivity(MiscActivity.class);
		// Idling lets the backend's query answer reach the list.
		idle();
		ListView list = (ListView) misc.findViewById(R.id.main_list);
		assertEquals(1, list.getAdapter().getCount());
		// No stock browser here: the link goes to whatever views it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		shadowOf(misc.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("http");
		shadowOf(misc.getPackageManager()).addIntentFilterForActivity(browser, links);
		// A null view is passed, since the click handling needs only the position.
		list.performItemClick(null, 0, 0);
		assertEquals("http://apps.example/pac.apk", shadowOf(misc).getNextStartedActivity().getDataString());
	}

	/**
	 * Saves an AppObject through the backend with empty callbacks, then idles so that the save is
	 * complete before the next step reads it.
	 */
	static void save(String status, String text, String apk) {
		AppObject app = new AppObject();
		app.mStatus = status;
		app.mText = text;
		app.mPicUrl = "";
		app.mApkUrl = apk;
		app.save(RuntimeEnvironment.getApplication(), new SaveListener() {
			public void onSuccess() {
			}

			public void onFailure(int code, String msg) {
			}
		});
		idle();
	}
}
