/*
 * Hosts a UserTextEditFragment for the index set with setSignIndex, and uses the text set with
 * setSignText as its title. Both values are static, so callers set them before starting the
 * activity.
 */
package com.zentator.magicemu.ui;

import com.zentator.magicemu.base.BaseActivity;
import com.zentator.magicemu.base.BaseContentFragment;

public class EditSignActivity extends BaseActivity
{

    public static void setSignText(String str)
    {
        signText = str;
    }

    public static void setSignIndex(int index)
    {
        signIndex = index;
    }

    private static String signText = "";
    static int signIndex = 0;

    @Override
    protected String getTitleText()
    {
        return signText;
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

        return UserTextEditFragment.newInstance(signIndex);

    }

    @Override
    protected void onPostInit()
    {
    }

    @Override
    public void onBackPressed()
    {
        // RESULT_OK is set before super.onBackPressed so that the caller sees it even when the
        // user leaves with back.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
