// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3.*: objects, queries, files, users), which
// can't be had here: a small local backend in the app's own storage. Each table (the class's
// simple name; users in "_User") is a JSON file in files/bmob/ (see LocalStore); the fields are
// found by reflection over the class chain. Every listener is answered later on the main looper.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class BmobObject implements Serializable {
	private static final long serialVersionUID = 1L;
	String objectId;
	String createdAt;
	String updatedAt;
	private transient Map<String, Number> increments;

	public String getObjectId() {
		return objectId;
	}

	/** Stores the object as a new row: a new objectId, createdAt and updatedAt. */
	public void save(Context context, final SaveListener listener) {
		try {
			// Writes to a JSON file on the device, unlike Bmob, which sends the object to its
			// cloud server and answers over the network.
			LocalStore.insert(context, this);
			if (listener != null) {
				LocalStore.post(listener::onSuccess);
			}
		} catch (final LocalStore.Failure e) {
			if (listener != null) {
				LocalStore.post(() -> listener.onFailure(e.code, e.getMessage()));
			}
		}
	}

	/** Writes the non-null fields to the stored row; a pending increment wins over its field. */
	public void update(Context context, final UpdateListener listener) {
		try {
			LocalStore.update(context, this);
			if (listener != null) {
				LocalStore.post(listener::onSuccess);
			}
		} catch (final LocalStore.Failure e) {
			if (listener != null) {
				LocalStore.post(() -> listener.onFailure(e.code, e.getMessage()));
			}
		}
	}

	public void update(Context context) {
		update(context, null);
	}

	public void delete(Context context) {
		try {
			LocalStore.delete(context, this);
		} catch (LocalStore.Failure e) {
			// nobody listens
		}
	}

	/** Adds amount to the stored value of key at the next save or update. */
	public void increment(String key, Number amount) {
		Number old = increments().get(key);
		increments.put(key, old == null ? amount : LocalStore.add(old, amount));
	}

	Map<String, Number> increments() {
		if (increments == null) {
			increments = new LinkedHashMap<String, Number>();
		}
		return increments;
	}
}
