// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.listener;

public abstract class SaveListener {
	public SaveListener() {
	}

	public abstract void onSuccess();

	public abstract void onFailure(int code, String msg);
}
