/*
 * Common base for the app's fragments, adding one helper for nesting fragments inside a fragment's
 * layout.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Base of the app's screens. replaceFragment swaps a fragment into a container of this
 * fragment's own layout, through the child fragment manager.
 */
public class BaseFragment extends Fragment {

    protected void replaceFragment(int container, Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever the container held; commit only schedules the change, which the
        // fragment manager applies asynchronously.
        transaction.replace(container, fragment);
        transaction.commit();
    }
}
