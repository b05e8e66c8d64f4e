/*
 * Holds only a context, which addToFavorites needs for its toast and for the user update, so it
 * must be set before that method is called.
 */
package com.zentator.magicemu.adapter;

import android.content.Context;
import android.view.View;

import cn.bmob.v3.datatype.BmobRelation;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.ViewUtils;

/**
 * The game list of another version; only what its click listeners use.
 */
public class AIContentAdapter {
    Context context;

    /**
     * Adds the game to the current user's favourite relation.
     */
    void addToFavorites(View v, GameEntity entity) {
        AppUser user = MyApplication.getInstance().getCurrentUser();
        // With no signed-in user, only the login toast is shown and nothing is sent.
        if (user == null) {
            ViewUtils.showToast(context, context.getString(R.string.must_login));
            return;
        }
        BmobRelation favorite = new BmobRelation();
        favorite.add(entity);
        user.setFavorite(favorite);
        // The relation holds just this game, and the result of the update goes to
        // FavoriteUpdateListener.
        user.update(context, new FavoriteUpdateListener(this));
    }
}
