/*
 * Handles a click on a hot-game tag. It shows the tag's text as a toast and refreshes the tag
 * cloud, then opens the game-type list for action 2 or the game detail page for action 1. Any
 * other action value stops after the toast and refresh.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.entity.HotGameHolder;

import java.io.Serializable;

class GameTagClickListener implements View.OnClickListener {

    GameTagClickListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            Toast.makeText(homeFragment.activity, ((TextView) view).getText()
                    .toString(), Toast.LENGTH_SHORT).show();
            homeFragment.cloudTags.refresh();

            // The view's tag must hold a HotGameHolder; it supplies the action and the IDs.
            HotGameHolder holder = (HotGameHolder) view.getTag();

            if (holder.hotGame.getAction().intValue() == 2) {
                Intent intent = new Intent(homeFragment.activity,
                        GamesOnlineActivity.class);

                // The game type is sent as a String extra, built by concatenating it with an empty
                // string.
                intent.putExtra(AppConfig.EXTRA_GAME_TYPE, (Serializable) ("" + holder.hotGame.getGameType()));
                homeFragment.startActivity(intent);
            } else if (holder.hotGame.getAction().intValue() == 1) {
                // The fragment name is set before the activity starts, so CommonActivity is
                // launched with the detail page chosen.
                CommonActivity.setFragmentName("GameDetailFragment");
                Intent intent = new Intent(homeFragment.activity, CommonActivity.class);
                intent.putExtra(AppConfig.EXTRA_GAME_ID, (Serializable) ("" + holder.hotGame.getGameID()));
                homeFragment.startActivity(intent);
            }
        }
    }

    final HomeFragment homeFragment;
}
