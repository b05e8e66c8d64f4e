/*
 * Common base for posted content such as essays and games. It holds text, two images, an author,
 * counters for comments, likes, favourites and reads, a type code, a review flag, a like relation,
 * and the per-viewer flags myFav and myLove. The counters are boxed Integers that stay null until
 * set, and the getters differ in how they treat that.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

public class BaseEntity extends BmobObject{
	private static final long serialVersionUID = 7256445613341625597L;

	protected String content;
	protected BmobFile figure;
	protected BmobFile figureSec;
	protected Integer comment;
	protected AppUser author;
	protected Integer love;
	protected Integer fav;
	protected Integer type;
	protected Integer reads; //浏览量
	protected boolean isPass; //  是否审核通过
	protected boolean myFav; // 我是否收藏了本攻略
	protected boolean myLove;// 我是否喜欢本攻略
	protected BmobRelation relation;//对本文章的点赞
	
	public AppUser getAuthor() {
		return author;
	}
	/**
	 * Unboxes comment with no null check, so comment must be set before this is called.
	 */
	public int getComment() {
		return comment;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Treats a favourite count that was never set as 0, unlike getComment and getLove.
	 */
	public int getFav() {
		return fav ==null ? 0:fav;
	}
	public BmobFile getFigure() {
		return figure;
	}
	public BmobFile getFigureSec() {
		return figureSec;
	}
	/**
	 * Like getComment, this needs love to be set, because the Integer is unboxed directly.
	 */
	public int getLove() {
		return love;
	}
	public boolean getMyFav() {
		return myFav;
	}
	public boolean getMyLove() {
		return myLove;
	}
	public Integer getReads() {
		return reads;
	}
	public BmobRelation getRelation() {
		return relation;
	}
	public Integer getType() {
		return type;
	}
	public boolean isPass() {
		return isPass;
	}
	public void setAuthor(AppUser author) {
		this.author = author;
	}
	public void setComment(int comment) {
		this.comment = comment;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFav(int fav) {
		this.fav = fav;
	}
	public void setFigure(BmobFile figure) {
		this.figure = figure;
	}
	public void setFigureSec(BmobFile figureSec) {
		this.figureSec = figureSec;
	}
	public void setLove(int love) {
		this.love = love;
	}
	public void setMyFav(boolean myFav) {
		this.myFav = myFav;
	}
	public void setMyLove(boolean myLove) {
		this.myLove = myLove;
	}
	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}
	public void setReads(Integer reads) {
		this.reads = reads;
	}
	public void setRelation(BmobRelation relation) {
		this.relation = relation;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}
