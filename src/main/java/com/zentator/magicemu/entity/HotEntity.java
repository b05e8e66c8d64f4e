/*
 * Base record for a hot-list entry: a title, URL, type code, hots count, action code and icon
 * file, stored as a Bmob object. GameHotEntity extends it with game fields, and HotGameHolder
 * pairs such game entries with placement data.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class HotEntity extends BmobObject{
	private static final long serialVersionUID = -571414742037827245L;
	private String hotTitle;
	private String hotUrl;
	private Integer hotType;
	/**
	 * Boxed like the other numbers here, so an unset count reads back as null, not 0.
	 */
	private Integer hots;
	private Integer action;
	private BmobFile icon;
	public Integer getAction() {
		return action;
	}
	public String getHotTitle() {
		return hotTitle;
	}
	public Integer getHotType() {
		return hotType;
	}
	public String getHotUrl() {
		return hotUrl;
	}
	public Integer getHots() {
		return hots;
	}
	public BmobFile getIcon() {
		return icon;
	}
	public void setAction(Integer action) {
		this.action = action;
	}
	public void setHotTitle(String hotTitle) {
		this.hotTitle = hotTitle;
	}
	public void setHotType(Integer hotType) {
		this.hotType = hotType;
	}
	public void setHotUrl(String hotUrl) {
		this.hotUrl = hotUrl;
	}
	public void setHots(Integer hots) {
		this.hots = hots;
	}
	public void setIcon(BmobFile icon) {
		this.icon = icon;
	}
	
}
