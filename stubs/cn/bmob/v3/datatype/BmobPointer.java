// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

/** Names a stored object (its table and objectId) for BmobQuery.addWhereRelatedTo. */
public class BmobPointer {
	private final BmobObject target;

	public BmobPointer(BmobObject object) {
		target = object;
	}
}
