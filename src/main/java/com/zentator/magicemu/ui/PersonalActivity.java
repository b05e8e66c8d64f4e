/*
 * Hosts the personal center fragment under a fixed title and acts as its ProgressListener by
 * showing and hiding the title bar's progress bar.
 */
package com.zentator.magicemu.ui;

import android.view.View;

import com.zentator.magicemu.base.BaseActivity;
import com.zentator.magicemu.base.BaseContentFragment;

/**
 * 个人中心
 *
 * @className: PersonalActivity
 */
public class PersonalActivity extends BaseActivity implements ProgressListener
{

    @Override
    protected String getTitleText()
    {
        return "个人中心";
    }

    @Override
    protected boolean hasBackButton()
    {
        return true;
    }

    @Override
    protected void finishWithResult()
    {
        // Closes without calling setResult, unlike the other hosts here that report RESULT_OK, so
        // the caller gets the default canceled result.
        finish();
    }

    @Override
    protected BaseContentFragment createFragment()
    {
        return PersonalFragment.newInstance();
    }

    @Override
    protected void onPostInit()
    {

    }

    @Override
    public void showProgress()
    {
        titleBar.setProgressBarVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        titleBar.setProgressBarVisibility(View.GONE);
    }
}
