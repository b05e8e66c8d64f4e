// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see BmobObject.java.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The tables: one JSON array of rows per table in files/bmob/TABLE.json of the app. A row holds
 * the object's fields by name; a pointer is {"__type":"Pointer","className","objectId"}, a relation
 * {"__type":"Relation","objects":[objectId...]}, a file or date {"__type":"BmobFile"/"BmobDate",...}.
 * The logged-in user is kept in the shared preferences "bmob_session".
 */
final class LocalStore {
	static final Object LOCK = new Object();

	static final class Failure extends Exception {
		final int code;

		Failure(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private LocalStore() {
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	static String table(Class<?> type) {
		return BmobUser.class.isAssignableFrom(type) ? "_User" : type.getSimpleName();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static Failure failure(Exception e) {
		return e instanceof Failure ? (Failure) e : new Failure(9015, e.toString());
	}

	private static File file(Context c, String table) {
		return new File(new File(c.getFilesDir(), "bmob"), table + ".json");
	}

	static JSONArray rows(Context c, String table) throws Failure {
		synchronized (LOCK) {
			File f = file(c, table);
			try {
				return f.exists() ? new JSONArray(new String(Files.readAllBytes(f.toPath()),
						StandardCharsets.UTF_8)) : new JSONArray();
			} catch (IOException | JSONException e) {
				throw failure(e);
			}
		}
	}

	private static void store(Context c, String table, JSONArray rows) throws Failure {
		File f = file(c, table);
		f.getParentFile().mkdirs();
		try {
			Files.write(f.toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw failure(e);
		}
	}

	private static int indexOf(JSONArray rows, String objectId) {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.optJSONObject(i).optString("objectId").equals(objectId)) {
				return i;
			}
		}
		return -1;
	}

	static JSONObject find(JSONArray rows, String objectId) {
		int i = indexOf(rows, objectId);
		return i < 0 ? null : rows.optJSONObject(i);
	}

	static void insert(Context c, BmobObject o) throws Failure {
		synchronized (LOCK) {
			String table = table(o.getClass());
			JSONArray rows = rows(c, table);
			// The objectId is made here on the device; with Bmob its server assigns it.
			o.objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
			o.createdAt = now();
			o.updatedAt = o.createdAt;
			JSONObject row = new JSONObject();
			write(o, row);
			rows.put(row);
			store(c, table, rows);
		}
	}

	static void update(Context c, BmobObject o) throws Failure {
		synchronized (LOCK) {
			String table = table(o.getClass());
			JSONArray rows = rows(c, table);
			JSONObject row = o.objectId == null ? null : find(rows, o.objectId);
			if (row == null) {
				throw new Failure(101, "object not found for objectId " + o.objectId);
			}
			o.updatedAt = now();
			write(o, row);
			store(c, table, rows);
		}
	}

	static void delete(Context c, BmobObject o) throws Failure {
		synchronized (LOCK) {
			String table = table(o.getClass());
			JSONArray rows = rows(c, table);
			int i = o.objectId == null ? -1 : indexOf(rows, o.objectId);
			if (i < 0) {
				throw new Failure(101, "object not found for objectId " + o.objectId);
			}
			rows.remove(i);
			store(c, table, rows);
		}
	}

	static void signUp(Context c, BmobUser u) throws Failure {
		synchronized (LOCK) {
			if (u.username == null || u.password == null) {
				throw new Failure(304, "username or password is null.");
			}
			JSONArray rows = rows(c, "_User");
			for (int i = 0; i < rows.length(); i++) {
				if (u.username.equals(rows.optJSONObject(i).optString("username", null))) {
					throw new Failure(202, "username '" + u.username + "' already taken.");
				}
			}
			insert(c, u);
			startSession(c, u);
		}
	}

	static void login(Context c, BmobUser u) throws Failure {
		synchronized (LOCK) {
			JSONArray rows = rows(c, "_User");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.optJSONObject(i);
				if (u.username != null && u.password != null
						&& u.username.equals(row.optString("username", null))
						&& u.password.equals(row.optString("password", null))) {
					fill(u, row, c, Collections.<String>emptySet());
					startSession(c, u);
					return;
				}
			}
			throw new Failure(101, "username or password incorrect.");
		}
	}

	private static SharedPreferences session(Context c) {
		return c.getSharedPreferences("bmob_session", Context.MODE_PRIVATE);
	}

	private static void startSession(Context c, BmobUser u) {
		// A random token made on the device; Bmob's server issues the session token.
		u.sessionToken = UUID.randomUUID().toString().replace("-", "");
		session(c).edit().putString("objectId", u.objectId)
				.putString("sessionToken", u.sessionToken).commit();
	}

	static void endSession(Context c) {
		session(c).edit().clear().commit();
	}

	static <T> T currentUser(Context c, Class<T> type) throws Failure {
		SharedPreferences prefs = session(c);
		String id = prefs.getString("objectId", null);
		JSONObject row = id == null ? null : find(rows(c, "_User"), id);
		if (row == null) {
			return null;
		}
		T user = read(type, row, c, Collections.<String>emptySet());
		((BmobUser) user).sessionToken = prefs.getString("sessionToken", null);
		return user;
	}

	/** The fields stored for a class: its own and its superclasses', not static or transient. */
	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
					f.setAccessible(true);
					list.add(f);
				}
			}
		}
		return list;
	}

	static Object peek(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static <T> T create(Class<T> type) throws ReflectiveOperationException {
		Constructor<T> k = type.getDeclaredConstructor();
		k.setAccessible(true);
		return k.newInstance();
	}

	/** Writes the object's non-null fields into the row; relations and increments as changes. */
	@SuppressWarnings("unchecked")
	private static void write(BmobObject o, JSONObject row) throws Failure {
		try {
			Map<String, Number> increments = o.increments();
			for (Field f : fields(o.getClass())) {
				Object v = f.get(o);
				if (v == null || increments.containsKey(f.getName())) {
					continue;
				}
				if (v instanceof BmobRelation) {
					JSONObject rel = row.optJSONObject(f.getName());
					Set<String> ids = new LinkedHashSet<String>();
					JSONArray old = rel == null ? null : rel.optJSONArray("objects");
					for (int i = 0; old != null && i < old.length(); i++) {
						ids.add(old.getString(i));
					}
					ids.addAll((Collection<String>) peek(v, "added"));
					ids.removeAll((Collection<String>) peek(v, "removed"));
					row.put(f.getName(), new JSONObject().put("__type", "Relation")
							.put("objects", new JSONArray(ids)));
				} else {
					row.put(f.getName(), toJson(v));
				}
			}
			for (Map.Entry<String, Number> e : increments.entrySet()) {
				Object old = row.opt(e.getKey());
				row.put(e.getKey(), add(old instanceof Number ? (Number) old : 0, e.getValue()));
			}
			increments.clear();
		} catch (IllegalAccessException | JSONException e) {
			throw failure(e);
		}
	}

	static Number add(Number a, Number b) {
		if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
			return a.doubleValue() + b.doubleValue();
		}
		return a.longValue() + b.longValue();
	}

	static Object toJson(Object v) throws JSONException, IllegalAccessException {
		if (v == null) {
			return JSONObject.NULL;
		} else if (v instanceof Float) {
			return ((Float) v).doubleValue();
		} else if (v instanceof String || v instanceof Number || v instanceof Boolean) {
			return v;
		} else if (v instanceof BmobObject) {
			BmobObject o = (BmobObject) v;
			return o.objectId == null ? JSONObject.NULL : new JSONObject().put("__type", "Pointer")
					.put("className", table(o.getClass())).put("objectId", o.objectId);
		} else if (v instanceof BmobFile || v instanceof BmobDate) {
			JSONObject j = new JSONObject().put("__type", v.getClass().getSimpleName());
			for (Field f : fields(v.getClass())) {
				j.put(f.getName(), toJson(f.get(v)));
			}
			return j;
		} else if (v instanceof Collection) {
			JSONArray a = new JSONArray();
			for (Object e : (Collection<?>) v) {
				a.put(toJson(e));
			}
			return a;
		}
		return String.valueOf(v);
	}

	static <T> T read(Class<T> type, JSONObject row, Context c, Set<String> include) throws Failure {
		try {
			T o = create(type);
			fill(o, row, c, include);
			return o;
		} catch (ReflectiveOperationException e) {
			throw failure(e);
		}
	}

	/** Sets the object's fields from the row; pointers named in include are filled in. */
	private static void fill(Object o, JSONObject row, Context c, Set<String> include) throws Failure {
		try {
			for (Field f : fields(o.getClass())) {
				if (!row.has(f.getName()) || f.getName().equals("password")
						|| f.getType() == BmobRelation.class) {
					continue;
				}
				Object v = fromJson(row.get(f.getName()), f.getGenericType(), c,
						include.contains(f.getName()));
				if (v == null ? !f.getType().isPrimitive() : box(f.getType()).isInstance(v)) {
					f.set(o, v);
				}
			}
		} catch (ReflectiveOperationException | JSONException e) {
			throw failure(e);
		}
	}

	private static Object fromJson(Object j, Type type, Context c, boolean include)
			throws Failure, ReflectiveOperationException, JSONException {
		Class<?> k = type instanceof Class ? (Class<?>) type
				: type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
				: Object.class;
		k = box(k);
		if (j == null || j == JSONObject.NULL) {
			return null;
		} else if (k == String.class) {
			return String.valueOf(j);
		} else if (j instanceof Number && Number.class.isAssignableFrom(k)) {
			Number n = (Number) j;
			return k == Integer.class ? Integer.valueOf(n.intValue())
					: k == Long.class ? Long.valueOf(n.longValue())
					: k == Double.class ? Double.valueOf(n.doubleValue())
					: k == Float.class ? Float.valueOf(n.floatValue())
					: k == Short.class ? Short.valueOf(n.shortValue())
					: k == Byte.class ? Byte.valueOf(n.byteValue()) : n;
		} else if (BmobObject.class.isAssignableFrom(k) && j instanceof JSONObject) {
			String id = ((JSONObject) j).optString("objectId");
			JSONObject row = include ? find(rows(c, table(k)), id) : null;
			if (row != null) {
				return read(k, row, c, Collections.<String>emptySet());
			}
			BmobObject o = (BmobObject) create(k);
			o.objectId = id;
			return o;
		} else if ((k == BmobFile.class || k == BmobDate.class) && j instanceof JSONObject) {
			Object o = create(k);
			for (Field f : fields(k)) {
				f.set(o, ((JSONObject) j).isNull(f.getName()) ? null : ((JSONObject) j).getString(f.getName()));
			}
			return o;
		} else if (List.class.isAssignableFrom(k) && j instanceof JSONArray) {
			Type e = type instanceof ParameterizedType
					? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < ((JSONArray) j).length(); i++) {
				list.add(fromJson(((JSONArray) j).get(i), e, c, include));
			}
			return list;
		}
		return j;
	}

	private static Class<?> box(Class<?> k) {
		return k == int.class ? Integer.class : k == long.class ? Long.class
				: k == double.class ? Double.class : k == float.class ? Float.class
				: k == boolean.class ? Boolean.class : k == short.class ? Short.class
				: k == byte.class ? Byte.class : k == char.class ? Character.class : k;
	}
}
