/*
 * Stand-in for the support library's FragmentActivity (android.support.v4.app), built on
 * android.app.Activity and its fragment manager; only the members this app calls.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /**
     * Wraps anew each call; the library returns one manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
