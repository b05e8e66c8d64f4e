/*
 * A Bmob user extended with password, name, login count and device info.
 */
package com.alnofen.misc;

import cn.bmob.v3.BmobUser;

public class UserObject extends BmobUser {
	public String passwd;
	public String name;
	public Integer loginCount;
	public String deviceInfo;
}
