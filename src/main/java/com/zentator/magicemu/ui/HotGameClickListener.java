/*
 * Opens the target of a tapped home slide according to its action value. Action 1 opens the game
 * detail page, 3 opens a web view at the slide's URL, and 5 opens an essay detail page. Any other
 * action, and any position with no matching game, does nothing.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnofen.fbaapp.BrowserAct;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.entity.GameHotEntity;

import java.io.Serializable;

class HotGameClickListener implements AdapterView.OnItemClickListener {

    HotGameClickListener(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check keeps the modulo below from dividing by zero when there are no slide images.
        if (homeFragment.slideImageUrls.size() > 0) {
            // Folds the position back into range: position 7 with 3 slide URLs maps to slide 1.
            position = position % homeFragment.slideImageUrls.size();

            // The folded position must also fall inside slideGames, which is a separate list from
            // the URLs.
            if (position < homeFragment.slideGames.size()) {
                GameHotEntity hotGame = homeFragment.slideGames
                        .get(position);

                if (hotGame.getAction().intValue() == 1) {
                    CommonActivity.setFragmentName("GameDetailFragment");
                    Intent intent = new Intent(homeFragment.activity, CommonActivity.class);
                    intent.putExtra(AppConfig.EXTRA_GAME_ID, (Serializable) ("" + hotGame.getGameID()));
                    homeFragment.startActivity(intent);
                } else if (hotGame.getAction().intValue() == 3) {
                    Intent intent = new Intent(homeFragment.activity, BrowserAct.class);
                    intent.putExtra("WEBVIEW_URL", hotGame.getHotUrl());
                    homeFragment.startActivity(intent);
                } else if (hotGame.getAction().intValue() == 5) {
                    // Action 5 reuses the game ID field as the essay ID.
                    CommonActivity.setFragmentName("EssayDetailFragment");
                    Intent intent = new Intent(homeFragment.activity, CommonActivity.class);
                    intent.putExtra(AppConfig.EXTRA_ESSAY_ID, (Serializable) ("" + hotGame.getGameID()));
                    homeFragment.startActivity(intent);
                }
            }
        }
    }

    final HomeFragment homeFragment;
}
