/*
 * Lists the online games of one category in a GameListPageFragment that pulls from both ends and
 * builds its queries through a CategoryGameQueryFactory given this activity. onCreate reads the
 * category id from the launching intent and titles the screen with its type name.
 */
package com.zentator.magicemu.ui;

import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.base.BaseActivity;
import com.zentator.magicemu.base.BaseContentFragment;

public class GamesOnlineActivity extends BaseActivity
{

    int pendingIndex = 0;
    int categoryId = 0;
    GameListPageFragment listFragment;

    @Override
    protected String getTitleText()
    {
        return "";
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
        listFragment = new GameListPageFragment();
        listFragment.setMode(Mode.BOTH);
        listFragment.setPullEnabled(true);
        listFragment.setQueryFactory(new CategoryGameQueryFactory(this));
        return listFragment;
    }

    @Override
    protected void onPostInit()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The extra must be a numeric String: "12" gives categoryId 12 and the title
        // AppConfig.getTypeName(12). A non-numeric or absent value throws NumberFormatException,
        // and an intent with no extras throws NullPointerException.
        categoryId = Integer.parseInt((String) bundle.getSerializable(AppConfig.EXTRA_CATEGORY_ID));

        titleBar.setTitle(AppConfig.getTypeName(categoryId));
    }

}
