/*
 * Stand-in for the support library's ViewPager.OnPageChangeListener (android.support.v4.view,
 * obfuscated as db).
 */
package android.support.v4.view;

public interface db {

    /** page scrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** page selected */
    void a(int position);

    /** scroll state changed: 0 idle, 1 dragging, 2 settling */
    void b(int state);
}
