/*
 * Stand-in for the pull-to-refresh library's OnLastItemVisibleListener
 * (com.handmark.pulltorefresh.library, obfuscated as j).
 */
package com.handmark.pulltorefresh.library;

public interface j {

    /** the list's last item came into view */
    void a();
}
