/*
 * Links an AppUser to one visited item, stored as a Bmob object holding the item's ID in actionID,
 * an integer action code and a title. Every field is a reference type and is null until set.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.BmobObject;

/**
 * 浏览记录
 * 
 */
public class HistoryEntity extends BmobObject {
	private static final long serialVersionUID = -5370918876067090256L;
	private String actionID;
	private Integer action;
	private AppUser user;
	private String title;

	public Integer getAction() {
		return action;
	}

	public String getActionID() {
		return actionID;
	}

	public String getTitle() {
		return title;
	}

	public AppUser getUser() {
		return user;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser(AppUser user) {
		this.user = user;
	}

}
