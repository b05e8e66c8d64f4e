/*
 * Holds a user account built on the Bmob user class. It adds profile fields, experience, VIP and
 * login counters, check-in and reward dates, and a points score from which the group level is
 * derived. setPoints and addPoints both call updateGroup, so group follows points whenever points
 * change through them, while setGroup writes group directly.
 */
package com.zentator.magicemu.entity;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

public class AppUser extends BmobUser {
	private static final long serialVersionUID = 8983869859785938012L;
	public final static String TAG = "User";
	private int exp;
	private BmobFile avatar;
	private BmobRelation favorite;
	private BmobDate lastCheckin;
	private BmobDate lastReward;
	/**
	 * Besides setGroup, this is changed by updateGroup as an index from 0 to 8 into its threshold
	 * table.
	 */
	private int group;//用户等级
	private String deviceInfo;
	private String nickName;
	private String signature;
	private String sex;
	private int points;//用户积分
	private int vip;
	private int loginCount;
	public int getExp() {
		return exp;
	}

	public BmobFile getAvatar() {
		return avatar;
	}

	public BmobRelation getFavorite() {
		return favorite;
	}

	public BmobDate getLastCheckin() {
		return lastCheckin;
	}

	public BmobDate getLastReward() {
		return lastReward;
	}

	public int getGroup() {
		return group;
	}

	public String getNickName() {
		return nickName;
	}

	public int getPoints() {
		return points;
	}

	public String getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public int getVip() {
		return vip;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setAvatar(BmobFile avatar) {
		this.avatar = avatar;
	}

	public void setFavorite(BmobRelation favorite) {
		this.favorite = favorite;
	}

	public void setLastCheckin(BmobDate lastCheckin) {
		this.lastCheckin = lastCheckin;
	}

	public void setLastReward(BmobDate lastReward) {
		this.lastReward = lastReward;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPoints(int points) {
		this.points = points;
		updateGroup();
	}
	/**
	 * Adds i, which may be negative to deduct, and clamps the total to 0..99999 before recomputing
	 * group; for example 99990 plus 50 stores 99999.
	 */
	public void addPoints(int i) {
		points += i;
		if(points < 0) points = 0;
		else if(points > 99999) points = 99999; 
		updateGroup();
	}
	/**
	 * Scans the thresholds from highest down and takes the first one not above points, so 1500
	 * points stops at 1200 and sets group 2. Below 300 nothing matches, and group keeps its
	 * earlier value.
	 */
	private void updateGroup() {
		int[] levels = {300, 600, 1200, 2400, 7200, 12000, 20000, 30000, 50000};
		for(int x = levels.length - 1; x >= 0; x --){
			if(points >= levels[x]) {
				group = x; 
				break;
			}
		}
	}
	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}


	
}
