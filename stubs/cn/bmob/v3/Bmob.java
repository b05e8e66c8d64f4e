// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see BmobObject.java.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.GetServerTimeListener;

public class Bmob {
	/** Answers this machine's time, in seconds. */
	public static void getServerTime(Context context, final GetServerTimeListener listener) {
		final long seconds = System.currentTimeMillis() / 1000L;
		// Uses the device clock, not Bmob's server.
		LocalStore.post(() -> listener.onSuccess(seconds));
	}
}
