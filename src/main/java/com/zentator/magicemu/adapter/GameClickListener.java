/*
 * Opens the detail screen for one game.
 */
package com.zentator.magicemu.adapter;

import android.content.Intent;
import android.view.View;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.ui.CommonActivity;

class GameClickListener implements View.OnClickListener {
    final AIContentAdapter adapter;
    private final GameEntity entity;

    GameClickListener(AIContentAdapter adapter, GameEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The entity goes onto the application singleton and the fragment name is set statically
        // on CommonActivity, so both are in place before startActivity creates the screen that
        // reads them.
        MyApplication.getInstance().setBaseEntity(entity);
        CommonActivity.setFragmentName("GameDetailFragment");
        Intent intent = new Intent();
        // The target class is resolved against the application's top activity, while the launch
        // itself goes through the adapter's context.
        intent.setClass(MyApplication.getInstance().getTopActivity(), CommonActivity.class);
        adapter.context.startActivity(intent);
    }
}
