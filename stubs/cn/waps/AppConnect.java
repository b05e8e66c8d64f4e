// Stand-in for the waps ad and app-offer service (cn.waps): shows no ads and has no offers.
package cn.waps;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** The service's entry point. There is no service here: no ads, offers, updates or remote settings. */
public class AppConnect {
	private static AppConnect instance;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initAdInfo() {
	}

	public List<AdInfo> getAdInfoList() {
		return new ArrayList<AdInfo>();
	}

	public boolean hasPopAd(Context context) {
		return false;
	}

	/**
	 * Shows nothing and never calls the listener, unlike waps, which shows a pop-up ad.
	 */
	public void showPopAd(Context context, AppListener listener) {
	}

	/** Leaves the banner layout empty. */
	public void showBannerAd(Context context, LinearLayout layout) {
	}

	public void checkUpdate(Context context) {
	}

	/** The online parameter's value; with no service it is always the default. */
	public String getConfig(String key, String defaultValue) {
		return defaultValue;
	}

	public void showFeedback(Context context) {
	}

	public void close() {
	}
}
