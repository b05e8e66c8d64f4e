/*
 * Generic host activity that picks its content fragment from a static name set beforehand with
 * setFragmentName. createFragment maps three names to GameDetailFragment, AppSettingFragment and
 * EssayDetailFragment, and returns null for any other name. Hosted fragments can change the title
 * bar through updateTitle, and key presses go to the fragment first when it is a BaseKeyFragment.
 */
package com.zentator.magicemu.ui;

import android.app.Fragment;
import android.view.KeyEvent;

import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseActivity;
import com.zentator.magicemu.base.BaseContentFragment;
import com.zentator.magicemu.base.BaseKeyFragment;
import com.zentator.magicemu.util.LogUtils;

public class CommonActivity extends BaseActivity
{
    public static void setFragmentName(String str)
    {
        LogUtils.debug("setCommonAct:" +str);
        fragmentName = str;
    }

    public void updateTitle(String t)
    {
        titleBar.setTitle(t);
    }

    /**
     * The name is static, so a value the caller sets before starting the activity is still there
     * when createFragment runs; it stays until it is set again.
     */
    private static String fragmentName = "";
    /**
     * getTitleText returns this field, which this class leaves empty, so visible titles come from
     * updateTitle.
     */
    private static String title = "";

    @Override
    protected String getTitleText()
    {
        return title;
    }

    @Override
    protected boolean hasBackButton()
    {
        return true;
    }

    @Override
    protected void finishWithResult()
    {
        // Reports RESULT_OK to the caller every time before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected BaseContentFragment createFragment()
    {

        LogUtils.debug("getFragment:"+getFragmentName());
        BaseContentFragment fragment = null;
        if (getFragmentName().equals("GameDetailFragment"))
        {
            fragment = new GameDetailFragment();
        }
        else if (getFragmentName().equals("AppSettingFragment"))
        {
            fragment = new AppSettingFragment();
        }
        else if (getFragmentName().equals("EssayDetailFragment"))
        {
            fragment = new EssayDetailFragment();
        }

        return fragment;
    }

    public static String getFragmentName()
    {
        return fragmentName;
    }

    @Override
    protected void onPostInit()
    {
    }

    /**
     * The hosted fragment gets the first chance at the key, as in FrameActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.content_fragment);
        if (fragment instanceof BaseKeyFragment
                && ((BaseKeyFragment) fragment).onKeyDown(keyCode, event.getAction() == KeyEvent.ACTION_DOWN))
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
