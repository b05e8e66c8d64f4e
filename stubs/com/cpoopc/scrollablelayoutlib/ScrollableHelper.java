/*
 * Stand-in for the scrollable layout library's ScrollableHelper (com.cpoopc.scrollablelayoutlib):
 * knows the current page's scrolling view, so the layout scrolls back down only when that view
 * is at its top.
 */
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {

    /** A page that hands its scrolling view to the ScrollableLayout. */
    public interface ScrollableContainer {

        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        currentContainer = container;
    }

    boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
