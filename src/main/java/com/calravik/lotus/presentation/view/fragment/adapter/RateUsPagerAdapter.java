package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.calravik.lotus.presentation.view.fragment.RateUsFragment;

public class RateUsPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final RateUsFragment questionFragment;
    /**
     * Null until one of the answers is chosen.
     */
    private RateUsFragment answerFragment;

    boolean hasAnswerPage = false;

    public RateUsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        this.context = context;
        questionFragment = RateUsFragment.newQuestionInstance();
    }

    @Override
    public Fragment getItem(int i) {
        // Index 1 yields null until an answer is set. getCount() reports only one page until then.
        if (i == 0) return questionFragment;
        else if (i == 1) return answerFragment;
        else return null;
    }

    @Override
    public int getCount() {
        return hasAnswerPage ? 2 : 1;
    }

    /**
     * Each call replaces the answer page with a new instance. Both fields are set before
     * notifyDataSetChanged() runs.
     */
    public void showGoodAnswerPage() {
        answerFragment = RateUsFragment.newAnswerGoodInstance();
        hasAnswerPage = true;
        notifyDataSetChanged();
    }

    public void showBadAnswerPage() {
        answerFragment = RateUsFragment.newAnswerBadInstance();
        hasAnswerPage = true;
        notifyDataSetChanged();
    }
}
