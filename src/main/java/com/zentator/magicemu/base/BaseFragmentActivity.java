package com.zentator.magicemu.base;

import android.support.v4.app.FragmentActivity;

/**
 * Root of the app's screens: a support FragmentActivity that sets no content, so subclasses may
 * still request window features after super.onCreate.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
