package com.zentator.magicemu.ui;

import cn.bmob.v3.BmobQuery;

import com.zentator.magicemu.entity.GameEntity;

/**
 * Supplies the query a GameListPageFragment loads its games through; true asks for the first
 * page again.
 */
interface GameQueryProvider {

	BmobQuery<GameEntity> getQuery(boolean refresh);
}
