/*
 * Shows the favorite games list in a FavoriteListFragment built for the user that MyApplication
 * reports as current, with a fixed title from resources and a back button.
 */
package com.zentator.magicemu.ui;

import android.os.Bundle;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseActivity;
import com.zentator.magicemu.base.BaseContentFragment;

public class FavGamesActivity extends BaseActivity
{

    private int initialIndex = 0;
    int currentIndex = 0;

    FavoriteListFragment favFragment;

    @Override
    protected String getTitleText()
    {
        return getResources().getString(R.string.favorite_title);
    }

    @Override
    protected boolean hasBackButton()
    {
        return true;
    }

    @Override
    protected void finishWithResult()
    {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected BaseContentFragment createFragment()
    {
        // The fragment is also stored in favFragment, and the current user is read only once, when
        // the fragment is made.
        favFragment = new FavoriteListFragment(MyApplication.getInstance().getCurrentUser());
        return favFragment;
    }

    @Override
    protected void onPostInit()
    {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

}
