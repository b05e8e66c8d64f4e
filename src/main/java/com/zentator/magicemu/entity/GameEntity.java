/*
 * Describes one game as a content record. It holds an icon, Chinese and English titles, a maker, a
 * game ID, tags, a size, a type, a launch value and a ROM location, given either as a URL with a
 * key or as an uploaded file. It inherits text, counters, author and flags from BaseEntity, and
 * its toString reports only those inherited fields.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.datatype.BmobFile;

import java.io.Serializable;

/**
 * 游戏实体类
 */
public class GameEntity extends BaseEntity implements Serializable {

	private static final long serialVersionUID = -6280656428527540320L;
	private BmobFile gameIcon;// 封面
	private String gameTitile;// 中文名
	private String gameTitleEn;// 英文名
	private int gameType;
	private String company;// 制造商
	/**
	 * This field is boxed while getLaunch returns int, so setLaunch must run before getLaunch,
	 * since a null value cannot be unboxed.
	 */
	private Integer launch;
	private Integer gameSize; // 游戏大小
	private String gameID; // 游戏ID名
	private String tags;// 标签
	private String romUrl;

	private BmobFile romFile;
	private String romUrlKey;


	public String getCompany() {
		return company;
	}

	public String getGameID() {
		return gameID;
	}

	public BmobFile getGameIcon() {
		return gameIcon;
	}

	public Integer getGameSize() {
		return gameSize;
	}

	public String getGameTitile() {
		return gameTitile;
	}

	public String getGameTitleEn() {
		return gameTitleEn;
	}

	public int getGameType() {
		return gameType;
	}

	public int getLaunch() {
		return launch;
	}

	public BmobFile getRomFile() {
		return romFile;
	}

	public String getRomUrl() {
		return romUrl;
	}

	public String getRomUrlKey() {
		return romUrlKey;
	}

	public String getTags() {
		return tags;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setGameID(String gameID) {
		this.gameID = gameID;
	}

	public void setGameIcon(BmobFile gameIcon) {
		this.gameIcon = gameIcon;
	}

	public void setGameSize(Integer gameSize) {
		this.gameSize = gameSize;
	}

	public void setGameTitile(String gameTitile) {
		this.gameTitile = gameTitile;
	}

	public void setGameTitleEn(String gameTitleEn) {
		this.gameTitleEn = gameTitleEn;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public void setLaunch(int launch) {
		this.launch = launch;
	}

	public void setRomFile(BmobFile romFile) {
		this.romFile = romFile;
	}

	public void setRomUrl(String romUrl) {
		this.romUrl = romUrl;
	}

	public void setRomUrlKey(String romUrlKey) {
		this.romUrlKey = romUrlKey;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		// Labels the output QiangYu and lists content, figure, love, comment, isPass, myFav,
		// myLove and relation from BaseEntity. The figure appears as the BmobFile's own string
		// form, and no game-specific field is printed.
		return "QiangYu [content=" + content + ", Contentfigureurl=" + figure
				+ ", love=" + love + ", comment=" + comment + ", isPass="
				+ isPass + ", myFav=" + myFav
				+ ", myLove=" + myLove + ", relation=" + relation + "]";
	}

}
