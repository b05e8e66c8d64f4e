/*
 * Main screen with a ViewPager of three pages (home, file browser, user center) and four tab
 * buttons below it. initViews builds the pages and hands this activity to TabClickListener and
 * PageChangeListener, which can then reach its tab views and resetTabColors. onCreate registers a
 * DownloadReceiver for the local download broadcast. onDestroy undoes that, logs out any current
 * Bmob user and closes AppConnect. Key presses go first to the visible page when it is a
 * BaseKeyFragment, and an unhandled back key opens an exit confirmation.
 */
package com.zentator.magicemu.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.waps.AppConnect;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;
import com.zentator.magicemu.adapter.FramePagerAdapter;
import com.zentator.magicemu.base.BaseKeyFragment;
import com.zentator.magicemu.util.ViewUtils;

import java.util.ArrayList;

public class FrameActivity extends FragmentActivity
{

    /**
     * The order of this list is the pager's page order, and onKeyDown indexes it by the pager's
     * current item.
     */
    private ArrayList<Fragment> fragments;
    private LinearLayout tabButton1;
    private LinearLayout tabButton2;
    private LinearLayout tabButton3;
    private LinearLayout tabButton4;
    ImageView tabIcon1;
    ImageView tabIcon2;
    ImageView tabIcon3;
    ImageView tabIcon4;

    ViewPager viewPager;

    TextView tabText1;
    TextView tabText2;
    TextView tabText3;
    TextView tabText4;

    final int tabIndexOne = 0;
    final int tabIndexTwo = 0;
    final int tabIndexThree = 1;
    final int tabIndexFour = 2;

    int selectedColor;
    /**
     * The receiver is created with the activity, so the same instance is used by registerReceiver
     * in onCreate and unregisterReceiver in onDestroy.
     */
    BroadcastReceiver updateReceiver = new DownloadReceiver(this);

    private void initViews()
    {
        viewPager = (ViewPager) findViewById(R.id.frame_view_pager);
        // With a limit of 3 and only three pages, the pager keeps every page alive instead of
        // rebuilding pages on swipes.
        viewPager.setOffscreenPageLimit(3);

        tabButton1 = (LinearLayout) findViewById(R.id.tab_button1);
        tabButton2 = (LinearLayout) findViewById(R.id.tab_button2);
        tabButton3 = (LinearLayout) findViewById(R.id.tab_button3);
        tabButton4 = (LinearLayout) findViewById(R.id.tab_button4);

        tabIcon1 = (ImageView) findViewById(R.id.tab_icon_1);
        tabIcon2 = (ImageView) findViewById(R.id.tab_icon_2);
        tabIcon3 = (ImageView) findViewById(R.id.tab_icon_3);
        tabIcon4 = (ImageView) findViewById(R.id.tab_icon_4);

        tabText1 = (TextView) findViewById(R.id.tab_text1);
        tabText2 = (TextView) findViewById(R.id.tab_text2);
        tabText3 = (TextView) findViewById(R.id.tab_text3);
        tabText4 = (TextView) findViewById(R.id.tab_text4);

        fragments = new ArrayList<Fragment>();

        HomeFragment homeFragment = new HomeFragment();
        fragments.add(homeFragment);

        FileBrowserFragment browserFragment = new FileBrowserFragment();
        fragments.add(browserFragment);

        UserCenterFragment userFragment = new UserCenterFragment();
        fragments.add(userFragment);

        viewPager.setAdapter(new FramePagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);

        // Only the first tab's text gets the selected color here, matching setCurrentItem(0); the
        // other texts keep their layout colors.
        tabText1.setTextColor(selectedColor);

        TabClickListener listener = new TabClickListener(this);
        tabButton1.setOnClickListener(listener);
        tabButton2.setOnClickListener(listener);
        tabButton3.setOnClickListener(listener);
        tabButton4.setOnClickListener(listener);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Sets every tab icon and text back to its normal look and leaves no tab highlighted, so the
     * selected look has to be applied after this call.
     */
    final void resetTabColors()
    {
        tabIcon1.setImageResource(R.drawable.tabbar_left);
        tabIcon2.setImageResource(R.drawable.tabbar_center_left);
        tabIcon3.setImageResource(R.drawable.tabbar_center_right);
        tabIcon4.setImageResource(R.drawable.tabbar_right);

        tabText1.setTextColor(getResources().getColor(R.color.tab_txt_normal));
        tabText2.setTextColor(getResources().getColor(R.color.tab_txt_normal));
        tabText3.setTextColor(getResources().getColor(R.color.tab_txt_normal));
        tabText4.setTextColor(getResources().getColor(R.color.tab_txt_normal));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_frame);

        // This is read before initViews, which colors the first tab with it; reading it later
        // would leave that text at color 0.
        selectedColor = getResources().getColor(R.color.main_title_color);

        initViews();
        // DownloadService reports its progress and result through this local broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("com.alnofen.fbaapp.DOWNLOAD_BROADCAST"));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering the same instance stops broadcasts from reaching a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        // Any signed-in user is logged out when this screen is destroyed, so the session ends with
        // it.
        if (MyApplication.getInstance().getCurrentUser() != null)
        {
            BmobUser.logOut(this);
        }
        AppConnect.getInstance(this).close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The visible fragment gets the first chance to handle the key, if it is a BaseKeyFragment.
        int currentItem = viewPager.getCurrentItem();
        // This assumes the pager shows the list's fragments in list order, as built in initViews.
        Fragment curFragment = fragments.get(currentItem);
        boolean bAccept = false;

        if ((curFragment instanceof BaseKeyFragment))
        {
            BaseKeyFragment keyFragment = (BaseKeyFragment) curFragment;
            // The fragment gets the key code and whether this is a down action, not the whole
            // event.
            bAccept = keyFragment.onKeyDown(keyCode, event.getAction() == KeyEvent.ACTION_DOWN);
        }

        if (!bAccept)
        {
            // Only the back key leads to the exit dialog; other unhandled keys just return false.
            if (keyCode == KeyEvent.KEYCODE_BACK && keyCode == KeyEvent.KEYCODE_BACK)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.exist);
                builder.setMessage(R.string.msg_confirm_exist);
                builder.setIcon(R.drawable.ic_launcher);
                // A single ExitDialogListener built with this activity answers both the OK and the
                // cancel button.
                DialogInterface.OnClickListener listener = new ExitDialogListener(this);
                builder.setPositiveButton(getString(R.string.ok), listener);
                builder.setNegativeButton(getString(R.string.cancel), listener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            // The method returns false whenever the fragment did not take the key, including after
            // the dialog is shown.
            return false;
        }
        return bAccept;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
