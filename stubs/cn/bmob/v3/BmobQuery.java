// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see BmobObject.java. The query is
// evaluated over the rows of the local table.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BmobQuery<T> {
	/** Answers come from the local tables whatever the policy. */
	public enum CachePolicy {
		NETWORK_ELSE_CACHE
	}

	private static final int EQUAL = 0, NOT_EQUAL = 1, EXISTS = 2, RELATED_TO = 3;
	private final List<Object[]> where = new ArrayList<Object[]>();
	private final Set<String> include = new HashSet<String>();
	private String[] order = new String[0];
	private int limit = -1;
	private int skip;

	public BmobQuery() {
	}

	public void addWhereEqualTo(String key, Object value) {
		where.add(new Object[] {EQUAL, key, value});
	}

	public void addWhereNotEqualTo(String key, Object value) {
		where.add(new Object[] {NOT_EQUAL, key, value});
	}

	public void addWhereExists(String key) {
		where.add(new Object[] {EXISTS, key, null});
	}

	/** Objects in the relation column key of the pointed object. */
	public void addWhereRelatedTo(String key, BmobPointer pointer) {
		where.add(new Object[] {RELATED_TO, key, pointer});
	}

	public void include(String keys) {
		Collections.addAll(include, keys.split(","));
	}

	/** Comma list of keys, "-" before a key for descending. */
	public void order(String keys) {
		order = keys.split(",");
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setSkip(int skip) {
		this.skip = skip;
	}

	/**
	 * The policy is ignored here; Bmob uses it to choose between the network and its local query
	 * cache.
	 */
	public void setCachePolicy(CachePolicy policy) {
	}

	/** The rows are read as the class given by the listener's type argument. */
	@SuppressWarnings("unchecked")
	public void findObjects(Context context, final FindListener<T> listener) {
		Class<?> type = null;
		for (Class<?> k = listener.getClass(); type == null && k != FindListener.class; k = k.getSuperclass()) {
			Type g = k.getGenericSuperclass();
			if (g instanceof ParameterizedType && ((ParameterizedType) g).getRawType() == FindListener.class
					&& ((ParameterizedType) g).getActualTypeArguments()[0] instanceof Class) {
				type = (Class<?>) ((ParameterizedType) g).getActualTypeArguments()[0];
			}
		}
		try {
			if (type == null) {
				throw new LocalStore.Failure(9015, "no table for " + listener.getClass().getName());
			}
			final List<T> found = new ArrayList<T>();
			for (JSONObject row : select(context, type, true)) {
				found.add((T) LocalStore.read(type, row, context, include));
			}
			LocalStore.post(() -> listener.onSuccess(found));
		} catch (final LocalStore.Failure e) {
			LocalStore.post(() -> listener.onError(e.code, e.getMessage()));
		}
	}

	/** Counts the rows that match, without limit or skip. */
	public void count(Context context, Class<T> type, final CountListener listener) {
		try {
			final int n = select(context, type, false).size();
			LocalStore.post(() -> listener.onSuccess(n));
		} catch (final LocalStore.Failure e) {
			LocalStore.post(() -> listener.onFailure(e.code, e.getMessage()));
		}
	}

	private List<JSONObject> select(Context context, Class<?> type, boolean page) throws LocalStore.Failure {
		// Reads every row of the local table file and filters, sorts and pages them in memory,
		// where Bmob runs the query on its server.
		JSONArray rows = LocalStore.rows(context, LocalStore.table(type));
		List<JSONObject> list = new ArrayList<JSONObject>();
		List<Set<String>> related = new ArrayList<Set<String>>();
		for (Object[] w : where) {
			related.add((Integer) w[0] == RELATED_TO ? related(context, (String) w[1], (BmobPointer) w[2]) : null);
		}
		next:
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			for (int c = 0; c < where.size(); c++) {
				Object[] w = where.get(c);
				Object v = row.isNull((String) w[1]) ? null : row.opt((String) w[1]);
				boolean ok;
				switch ((Integer) w[0]) {
				case EQUAL:
					ok = same(v, w[2]);
					break;
				case NOT_EQUAL:
					ok = !same(v, w[2]);
					break;
				case EXISTS:
					ok = v != null;
					break;
				default:
					ok = related.get(c).contains(row.optString("objectId"));
				}
				if (!ok) {
					continue next;
				}
			}
			list.add(row);
		}
		Collections.sort(list, (a, b) -> {
			for (String key : order) {
				boolean desc = key.startsWith("-");
				String k = key.trim().replaceFirst("^-", "");
				int c = compare(a.isNull(k) ? null : a.opt(k), b.isNull(k) ? null : b.opt(k));
				if (c != 0) {
					return desc ? -c : c;
				}
			}
			return 0;
		});
		if (!page) {
			return list;
		}
		int from = Math.min(skip, list.size());
		int to = limit < 0 ? list.size() : Math.min(from + limit, list.size());
		return list.subList(from, to);
	}

	private static Set<String> related(Context context, String key, BmobPointer pointer) throws LocalStore.Failure {
		Set<String> ids = new HashSet<String>();
		BmobObject owner = (BmobObject) LocalStore.peek(pointer, "target");
		JSONObject row = owner.getObjectId() == null ? null
				: LocalStore.find(LocalStore.rows(context, LocalStore.table(owner.getClass())), owner.getObjectId());
		JSONObject rel = row == null ? null : row.optJSONObject(key);
		JSONArray objects = rel == null ? null : rel.optJSONArray("objects");
		for (int i = 0; objects != null && i < objects.length(); i++) {
			ids.add(objects.optString(i));
		}
		return ids;
	}

	private static boolean same(Object stored, Object value) {
		if (value == null || stored == null) {
			return value == stored;
		} else if (value instanceof BmobObject) {
			return stored instanceof JSONObject
					&& String.valueOf(((BmobObject) value).getObjectId()).equals(((JSONObject) stored).optString("objectId"));
		} else if (value instanceof Number && stored instanceof Number) {
			return Double.compare(((Number) value).doubleValue(), ((Number) stored).doubleValue()) == 0;
		}
		try {
			return String.valueOf(LocalStore.toJson(value)).equals(String.valueOf(stored))
					&& (value instanceof String) == (stored instanceof String);
		} catch (Exception e) {
			return false;
		}
	}

	/** Missing values first, then false/true, numbers, strings, others by their text. */
	private static int compare(Object a, Object b) {
		int ra = rank(a), rb = rank(b);
		if (ra != rb) {
			return ra < rb ? -1 : 1;
		} else if (ra == 1) {
			return Boolean.compare((Boolean) a, (Boolean) b);
		} else if (ra == 2) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		return ra == 0 ? 0 : String.valueOf(a).compareTo(String.valueOf(b));
	}

	private static int rank(Object v) {
		return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
	}
}
