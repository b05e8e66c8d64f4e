// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.listener;

public abstract class UpdateListener {
	public UpdateListener() {
	}

	public abstract void onSuccess();

	public abstract void onFailure(int code, String msg);
}
