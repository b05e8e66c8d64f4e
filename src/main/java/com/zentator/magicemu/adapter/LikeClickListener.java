/*
 * On tap, adds one to the game's "hate" counter and saves the entity, reporting the result to a
 * HateUpdateListener that reaches the context through this listener.
 */
package com.zentator.magicemu.adapter;

import android.view.View;

import com.zentator.magicemu.entity.GameEntity;

class LikeClickListener implements View.OnClickListener {
    final AIContentAdapter adapter;
    private final GameEntity entity;

    LikeClickListener(AIContentAdapter adapter, GameEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        entity.increment("hate", Integer.valueOf(1));
        entity.update(adapter.context, new HateUpdateListener(this));
    }
}
