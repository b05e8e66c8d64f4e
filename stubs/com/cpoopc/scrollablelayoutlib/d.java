/*
 * Stand-in for the scrollable layout library's OnScrollListener (com.cpoopc.scrollablelayoutlib,
 * obfuscated as d).
 */
package com.cpoopc.scrollablelayoutlib;

public interface d {

    /** the layout scrolled to currentY of at most maxY */
    void a(int currentY, int maxY);
}
