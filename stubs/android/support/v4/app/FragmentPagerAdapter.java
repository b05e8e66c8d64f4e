/*
 * Stand-in for the support library's FragmentPagerAdapter (android.support.v4.app): one fragment
 * per page, added into the pager through the fragment manager so its lifecycle runs.
 */
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /** For a fragment's child fragment manager (Fragment.getChildFragmentManager()). */
    public FragmentPagerAdapter(android.app.FragmentManager manager) {
        this(new FragmentManager(manager));
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            // Commits at once and untagged; the library batches commits into finishUpdate and
            // reuses fragments by tag.
            manager.beginTransaction().add(container.getId(), fragment).commit();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
