/*
 * Stand-in for the markupartist ActionBar's Action interface (com.markupartist.android.widget,
 * obfuscated as a_2): an icon and what a click on it does.
 */
package com.markupartist.android.widget;

import android.view.View;

public interface a_2 {

    /** drawable resource of the icon, 0 for none */
    int a();

    /** performs the action */
    void a(View view);
}
