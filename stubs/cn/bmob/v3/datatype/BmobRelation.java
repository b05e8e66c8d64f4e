// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Changes to a relation column: the objects to add and to remove. BmobObject.update applies them
 * to the stored relation, and BmobQuery.addWhereRelatedTo finds the objects in it.
 */
public class BmobRelation implements Serializable {
	private static final long serialVersionUID = 1L;
	private final ArrayList<String> added = new ArrayList<String>();
	private final ArrayList<String> removed = new ArrayList<String>();

	public BmobRelation() {
	}

	public void add(BmobObject object) {
		removed.remove(object.getObjectId());
		added.add(object.getObjectId());
	}

	public void remove(BmobObject object) {
		added.remove(object.getObjectId());
		removed.add(object.getObjectId());
	}
}
