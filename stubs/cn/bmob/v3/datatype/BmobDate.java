// Stand-in for the Bmob cloud backend SDK (cn.bmob.v3): see cn/bmob/v3/BmobObject.java.
package cn.bmob.v3.datatype;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A date column, kept as "yyyy-MM-dd HH:mm:ss". */
public class BmobDate implements Serializable {
	private static final long serialVersionUID = 1L;
	private String date;

	private BmobDate() {
	}

	public BmobDate(Date date) {
		this.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	public String getDate() {
		return date;
	}
}
