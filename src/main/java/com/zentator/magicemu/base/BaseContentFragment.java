/*
 * Records the host activity and context, creates a PreferenceHelper, and exposes hooks for
 * scrolling and activity results to subclasses. The root view held in view is what
 * ScrollableHelper gets as the scrollable view. On every pause the context is passed to
 * AppConfig.savePrefs.
 */
package com.zentator.magicemu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zentator.magicemu.AppConfig;
import com.zentator.magicemu.util.PreferenceHelper;

public abstract class BaseContentFragment extends Fragment implements com.cpoopc.scrollablelayoutlib.ScrollableHelper.ScrollableContainer {

    /**
     * Static, so all instances share it. It holds the simple class name of whichever fragment ran
     * onActivityCreated last.
     */
    public static String tag = "gba";
    public Context context;
    public Activity activity;
    protected View view;

    protected PreferenceHelper preferences;

    @Override
    public View getScrollableView() {
        return view;
    }

    /**
     * Returns false by default; subclasses may override it.
     */
    public boolean canScroll(int currentPosition, boolean scrollUp) {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set on attach, so both are there before onCreateView runs the hooks.
        this.activity = activity;
        context = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to onResultReceived, which does nothing unless a subclass
        // overrides it.
        onResultReceived(requestCode, resultCode, data);
    }

    public void onResultReceived(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        tag = getClass().getSimpleName();
        context = getActivity();
        // Created only on the first onActivityCreated of an instance, and reused after that.
        if (preferences == null) {
            preferences = new PreferenceHelper(context, "magicemu");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.savePrefs(context);
    }
}
