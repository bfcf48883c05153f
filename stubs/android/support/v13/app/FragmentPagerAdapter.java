// Replacement for android.support.v13.app.FragmentPagerAdapter (support-v13, not served): pages are framework
// Fragments added to the given FragmentManager, built on the viewpager's PagerAdapter.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page at the position. */
    public abstract Fragment getItem(int position);

    /**
     * A page's fragment stays in the manager under its position's tag while it is off screen. When
     * the adapter now holds another fragment at that position, the old one is removed and the new
     * one added, so pages that were replaced show the new fragments.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        String tag = "pager:" + container.getId() + ":" + position;
        // Calls getItem on every instantiation and swaps in a different fragment. The support
        // library instead reuses the fragment it finds under its tag and calls getItem only when
        // none exists.
        Fragment fragment = getItem(position);
        Fragment previous = fragmentManager.findFragmentByTag(tag);
        if (previous == fragment) {
            transaction.attach(fragment);
        } else {
            if (previous != null) transaction.remove(previous);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
