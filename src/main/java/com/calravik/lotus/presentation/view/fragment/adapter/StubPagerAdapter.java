/*
 * Serves a fixed set of five onboarding pages to a pager, each a new OnboardingPageFragment.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.calravik.lotus.presentation.view.fragment.OnboardingPageFragment;

import java.util.ArrayList;
import java.util.List;

public class StubPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stays empty until getItem first runs.
     */
    List<Fragment> fragments = new ArrayList<>();
    private final Context context;

    public StubPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;

    }

    @Override
    public Fragment getItem(int i) {
        // The pages are built on the first getItem call rather than in the constructor, and the
        // same five instances are returned afterwards.
        if (fragments.isEmpty()) {
            createFragments();
        }
        return fragments.get(i);
    }

    private void createFragments() {
        for (int i = 0; i < 5; i++) {
            fragments.add(OnboardingPageFragment.newInstance());
        }
    }

    @Override
    public int getCount() {
        // Must match the loop count in createFragments, or getItem(i) reads past the list.
        return 5;
    }
}
