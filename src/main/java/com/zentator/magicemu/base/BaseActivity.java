/*
 * Builds a screen from a shared layout that holds an action bar and a fragment container. onCreate
 * switches off the window title, makes the status bar transparent and inflates the layout. It then
 * sets up the action bar from the subclass hooks and adds the fragment returned by createFragment.
 * The launching intent's extras become that fragment's arguments.
 */
package com.zentator.magicemu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.markupartist.android.widget.ActionBar;
import com.zentator.magicemu.R;
import com.zentator.magicemu.util.ViewUtils;

public abstract class BaseActivity extends BaseFragmentActivity {

    protected ActionBar titleBar;

    /**
     * Subclass hooks run in this order: title, home-as-up flag, then onPostInit last.
     */
    private void initActionBar() {
        titleBar = (ActionBar) findViewById(R.id.actionbar);
        titleBar.setTitle(getTitleText());
        boolean homeAsUp = hasBackButton();
        titleBar.setDisplayHomeAsUpEnabled(homeAsUp);

        // The home action is attached only when hasBackButton returns true. A tap on it hands
        // closing over to the subclass through finishWithResult.
        if (homeAsUp) {
            titleBar.setHomeAction(new ActionBar.Action() {
                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public void performAction(View view) {
                    finishWithResult();
                }
            });
        }

        onPostInit();
    }

    private void initContentFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Intent intent = getIntent();
        BaseContentFragment fragment = createFragment();


        // A null fragment leaves the container empty. Null extras leave the fragment's arguments
        // unset.
        if (fragment != null) {
            Bundle args = intent.getExtras();

            if (args != null) {
                fragment.setArguments(args);
            }

            ft.add(R.id.content_fragment, fragment).commit();
        }
    }

    protected abstract String getTitleText();

    protected abstract boolean hasBackButton();

    protected abstract void finishWithResult();

    protected abstract BaseContentFragment createFragment();

    protected abstract void onPostInit();

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // requestFeature has to run before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ViewUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_core_content);
        // initActionBar looks up the action bar in the layout that was just inflated, so it must
        // come after setContentView.
        initActionBar();
        initContentFragment();
    }
}
