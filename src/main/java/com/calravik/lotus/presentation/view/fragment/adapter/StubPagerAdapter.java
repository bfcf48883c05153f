package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.calravik.lotus.presentation.view.fragment.OnboardingPageFragment;

import java.util.ArrayList;
import java.util.List;

public class StubPagerAdapter extends android.support.c.a.b_2 {
    List<Fragment> fragments = new ArrayList<>();
    private final Context context;

    public StubPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;

    }

    @Override
    public Fragment a(int i) {
        // The five pages are built on the first request and reused afterwards.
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
    public int b() {
        // Must match the loop count in createFragments, or a(i) reads past the list.
        return 5;
    }
}
