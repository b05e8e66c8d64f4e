/*
 * Adapts HomeFragment to GameQueryProvider. The query is read from the fragment's gameQuery field
 * on every call, so replacing that field changes what the next load runs.
 */
package com.zentator.magicemu.ui;

import cn.bmob.v3.BmobQuery;

import com.zentator.magicemu.entity.GameEntity;

class HomeGameQueryProvider implements GameQueryProvider {

    HomeGameQueryProvider(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    /**
     * Ignores refresh and always returns HomeFragment's current gameQuery, so callers see whatever
     * query the fragment holds.
     */
    @Override
    public BmobQuery<GameEntity> getQuery(boolean refresh) {
        return homeFragment.gameQuery;
    }

    final HomeFragment homeFragment;
}
