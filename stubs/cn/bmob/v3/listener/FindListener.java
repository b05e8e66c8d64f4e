// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.listener;

import java.util.List;

/** Answer of BmobQuery.findObjects; T (the table's class) is read from the subclass's type argument. */
public abstract class FindListener<T> {
	public FindListener() {
	}

	public abstract void onSuccess(List<T> list);

	public abstract void onError(int code, String msg);
}
