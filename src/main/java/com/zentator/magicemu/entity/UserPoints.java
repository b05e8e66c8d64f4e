/*
 * Applies a points change through AppUser.addPoints, which clamps points and recomputes group,
 * then calls update so the saved record carries both.
 */
package com.zentator.magicemu.entity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 为用户增加积分并更新到服务器
 */
public class UserPoints {
	static final List<GameEntity> games = new ArrayList<GameEntity>();

	public static void addPointsAndSave(Context context, AppUser user, int points) {
		user.addPoints(points);
		user.update(context);
	}
}
