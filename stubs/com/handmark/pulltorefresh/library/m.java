/*
 * Stand-in for the pull-to-refresh library's OnRefreshListener2 (com.handmark.pulltorefresh.library,
 * obfuscated as m).
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface m<T extends View> {

    /** pulled down from the top */
    void a(e<T> refreshView);

    /** pulled up from the bottom */
    void b(e<T> refreshView);
}
