/*
 * Stand-in for the scrollable layout library's ScrollableContainer (com.cpoopc.scrollablelayoutlib,
 * obfuscated as b): a page that hands its scrolling view to the ScrollableLayout.
 */
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public interface b {

    /** getScrollableView */
    View a();
}
