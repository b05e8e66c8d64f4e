/*
 * Handles a tap on a game's favourite control by showing a toast and then passing the tapped view
 * and the game captured at construction to the adapter's addToFavorites.
 */
package com.zentator.magicemu.adapter;

import android.view.View;

import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.ViewUtils;

class FavoriteClickListener implements View.OnClickListener {
    final AIContentAdapter adapter;
    private final GameEntity entity;

    FavoriteClickListener(AIContentAdapter adapter, GameEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.showToast(adapter.context, "收藏");
        adapter.addToFavorites(v, entity);
    }
}
