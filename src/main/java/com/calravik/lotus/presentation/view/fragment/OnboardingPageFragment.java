package com.calravik.lotus.presentation.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calravik.lotus.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OnboardingPageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OnboardingPageFragment extends BaseFragment {

    /**
     * Takes no arguments, because the page is a fixed layout with nothing injected.
     */
    public static Fragment newInstance() {
        return new OnboardingPageFragment();
    }

    /**
     * The instance is retained across configuration changes, so only the view is inflated again.
     */
    public OnboardingPageFragment() {
        setRetainInstance(true);
    }

    /**
     * Only calls super; this page needs no injection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_onboarding_page, container, false);
    }
}
