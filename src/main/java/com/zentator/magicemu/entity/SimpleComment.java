/*
 * Holds one comment as a Bmob object: its author, its text, and love and hate counts. The counts
 * are Integers that stay null until set, so callers must handle null before doing arithmetic on
 * them.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.BmobObject;

public class SimpleComment extends BmobObject {
	private static final long serialVersionUID = 5065975747647222986L;
	public final static String TAG = "Comment";
	private AppUser user;
	
	public AppUser getUser() {
		return user;
	}

	public void setUser(AppUser user) {
		this.user = user;
	}

	private String commentContent;
	private Integer love;
	private Integer hate;
	
	public String getCommentContent() {
		return commentContent;
	}
	public Integer getHate() {
		return hate;
	}
	public Integer getLove() {
		return love;
	}
	
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public void setHate(Integer hate) {
		this.hate = hate;
	}
	public void setLove(Integer love) {
		this.love = love;
	}

	
	
}
