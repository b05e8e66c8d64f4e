// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see BmobObject.java. Users are the rows of
// the "_User" table; the sign-in is a plain local check of username and password against them.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {
	private static final long serialVersionUID = 1L;
	String username;
	String password;
	String email;
	transient String sessionToken;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	/** Stores a new user (the username must be free) and logs it in. */
	public void signUp(Context context, final SaveListener listener) {
		try {
			LocalStore.signUp(context, this);
			LocalStore.post(listener::onSuccess);
		} catch (final LocalStore.Failure e) {
			LocalStore.post(() -> listener.onFailure(e.code, e.getMessage()));
		}
	}

	/** Logs in the stored user with this username and password and fills this object from it. */
	public void login(Context context, final SaveListener listener) {
		try {
			// Checks the stored plain password on the device, unlike Bmob, whose server verifies
			// the login.
			LocalStore.login(context, this);
			LocalStore.post(listener::onSuccess);
		} catch (final LocalStore.Failure e) {
			LocalStore.post(() -> listener.onFailure(e.code, e.getMessage()));
		}
	}

	/** The logged-in user as stored now, or null; the login is kept across app starts. */
	public static <T> T getCurrentUser(Context context, Class<T> type) {
		try {
			return LocalStore.currentUser(context, type);
		} catch (LocalStore.Failure e) {
			return null;
		}
	}

	public static void logOut(Context context) {
		LocalStore.endSession(context);
	}
}
