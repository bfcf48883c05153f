/*
 * Hosts the rate-us pager and acts as the view of an injected ScreenSwitcher. After start, the
 * switcher can move the pager to its second page with a good or bad answer, or it can close the
 * activity. The adapter is built anew with each view, and the presenter is stopped before the
 * bindings are released.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.presenter.ScreenSwitcher;
import com.calravik.lotus.presentation.view.contract.ControlListener;
import com.calravik.lotus.presentation.view.fragment.adapter.RateUsPagerAdapter;
import com.calravik.lotus.presentation.view.fragment.helpers.NoScrollViewPager;
import com.calravik.lotus.presentation.view.injection.Injector;

public class RateUsPagerFragment extends BaseFragment implements ControlListener {

    @Inject
    ScreenSwitcher presenter;
    @BindView(R.id.rateUsViewPager)
    NoScrollViewPager rateUsViewPager;

    private Unbinder unbinder;

    /**
     * This is created in onViewCreated, so the show methods need a view to exist, and a retained
     * instance gets a fresh adapter for every new view.
     */
    RateUsPagerAdapter pagerAdapter;

    public RateUsPagerFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rate_us_pager, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the application context, which outlives the activity, and the child
        // fragment manager, so its pages belong to this fragment.
        pagerAdapter = new RateUsPagerAdapter(getActivity().getApplicationContext(), getChildFragmentManager());
        rateUsViewPager.setAdapter(pagerAdapter);
        presenter.setView(this);
        // setView comes before start, with the adapter already attached, so the presenter can call
        // the show methods as soon as it starts.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
        unbinder.unbind();
    }

    public static Fragment newInstance() {
        return new RateUsPagerFragment();
    }


    @Override
    public void showGoodAnswerPage() {
        // The answer page is chosen before moving to page 1, the second page, so the page already
        // shows the good answer as it scrolls in.
        pagerAdapter.showGoodAnswerPage();
        rateUsViewPager.setCurrentItem(1, true);
    }

    @Override
    public void showBadAnswerPage() {
        pagerAdapter.showBadAnswerPage();
        // This mirrors showGoodAnswerPage, choosing the bad answer before the animated move to
        // page 1.
        rateUsViewPager.setCurrentItem(1, true);
    }

    @Override
    public void closeScreen() {
        // This finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
