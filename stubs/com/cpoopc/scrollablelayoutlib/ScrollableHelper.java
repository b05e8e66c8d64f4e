/*
 * Stand-in for the scrollable layout library's ScrollableHelper (com.cpoopc.scrollablelayoutlib):
 * knows the current page's scrolling view, so the layout scrolls back down only when that view
 * is at its top.
 */
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {

    private b currentContainer;

    /** setCurrentScrollableContainer */
    public void a(b container) {
        currentContainer = container;
    }

    public void setCurrentContainer(b container) {
        a(container);
    }

    boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.a();
        return view == null || !view.canScrollVertically(-1);
    }
}
