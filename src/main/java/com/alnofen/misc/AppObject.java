/*
 * Describes one app entry stored as a Bmob object: apk and picture files with their URLs, texts,
 * status, version fields and counters.
 */
package com.alnofen.misc;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class AppObject extends BmobObject {
	public BmobFile mApk;
	public String mApkUrl;
	public BmobFile mPic;
	public String mPicUrl;
	public String mType;
	public String mText;
	public String mDesp;
	public String mTitle;
	public String mStatus;
	public String mVersion;
	public String mVersionCode;
	public String mDate;
	public Integer mCount;
	public Integer mFavor;
	public String mName;
}
