/*
 * Stand-in for the support library's PagerAdapter (android.support.v4.view): the pages a
 * ViewPager shows; only what this app and the pager use.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Puts page {@code position} into the pager and returns the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);
}
