package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.calravik.lotus.presentation.view.fragment.RateUsFragment;

public class RateUsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final RateUsFragment firstFragment;
    /**
     * Null until one of the variants is chosen.
     */
    private RateUsFragment secondFragment;

    boolean hasSecondPage = false;

    public RateUsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        this.context = context;
        firstFragment = RateUsFragment.newQuestionInstance();
    }

    @Override
    public Fragment getItem(int i) {
        // Index 1 yields null until a variant is set. getCount() reports only one page until then.
        if (i == 0) return firstFragment;
        else if (i == 1) return secondFragment;
        else return null;
    }

    @Override
    public int getCount() {
        return hasSecondPage ? 2 : 1;
    }

    /**
     * Each call replaces the second page with a new instance. Both fields are set before
     * notifyDataSetChanged() runs.
     */
    public void showFirstVariant() {
        secondFragment = RateUsFragment.newAnswerGoodInstance();
        hasSecondPage = true;
        notifyDataSetChanged();
    }

    public void showSecondVariant() {
        secondFragment = RateUsFragment.newAnswerBadInstance();
        hasSecondPage = true;
        notifyDataSetChanged();
    }
}
