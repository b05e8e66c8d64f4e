// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.listener;

/** Answer of Bmob.getServerTime: the time in seconds. */
public interface GetServerTimeListener {
	void onSuccess(long time);

	void onFailure(int code, String msg);
}
