// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.datatype;

import android.content.Context;

import java.io.Serializable;

/** A file kept by its name and address; stored inside the row of the object that holds it. */
public class BmobFile implements Serializable {
	private static final long serialVersionUID = 1L;
	private String filename;
	private String group;
	private String url;

	private BmobFile() {
	}

	public BmobFile(String filename, String group, String url) {
		this.filename = filename;
		this.group = group;
		this.url = url;
	}

	public String getFilename() {
		return filename;
	}

	public String getFileUrl(Context context) {
		return url;
	}
}
