/*
 * Shows the trial-offer screen of onboarding and hands its terms text and button actions to a
 * TrialOfferPresenter. The lifecycle drives the flow: onCreate injects dependencies, onCreateView
 * binds views, fills the days label and schedules the close button, and onViewCreated attaches and
 * starts the presenter. onResume and onPause forward to the presenter. The presenter writes back
 * through the four terms-of-use setters, which need the views bound in onCreateView, and
 * onDestroyView unbinds the views before detaching the presenter.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.presenter.TrialOfferPresenter;
import com.calravik.lotus.presentation.view.contract.PathListener;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;

public class OnboardingTrialOfferFragment extends BaseFragment implements PathListener {
    public static Fragment newInstance(){
        return new OnboardingTrialOfferFragment();
    }

    private Unbinder unbinder;

    /**
     * Not assigned in this class; onCreate calls Injector.inject(this) before any lifecycle method
     * that uses it.
     */
    TrialOfferPresenter presenter;

    @BindView(R.id.daysLabel)
    TextView daysLabel;
    @BindView(R.id.closeButton)
    FrameLayout closeButton;

    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_top)
    TextView topTermsOfUseTextView;
    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_left)
    TextView leftTermsOfUseTextView;
    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_middle)
    TextView middleTermsOfUseTextView;
    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_right)
    TextView rightTermsOfUseTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onboarding_trial_offer, container, false);
        unbinder = ButterKnife.bind(this, v);
        setDaysLabelText();
        // The close button is made visible only by the delayed task scheduled here.
        scheduleCloseButtonReveal();
        return v;
    }

    @Override
    public void onPause(){
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume(){
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.ONBOARDING_OFFER_SCREEN);

        // The view is attached and the activity set before start, so anything start triggers can
        // already call back into this fragment and use the activity.
        presenter.attachView(this);
        presenter.setActivity(getActivity());
        presenter.start();
    }

    private void scheduleCloseButtonReveal() {
        // The Handler is created on the main thread, so the task runs on the UI thread 4000 ms
        // later. Nothing cancels it when the view is destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showCloseButton();
            }
        }, 4000L);
    }

    private void showCloseButton(){
        // The task can fire after onDestroyView has unbound the views, which sets closeButton to
        // null; this check turns that late call into a no-op.
        if (closeButton != null){
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void setDaysLabelText(){
        String formatStr = getResources().getString(R.string.lu_daysmany);
        // Only the first "%lu" is replaced with the day count, and index+3 skips its three
        // characters. For a format such as "%lu days", index is 0 and the result is "" + "7" + "
        // days" = "7 days". A string with no placeholder falls back to the fixed text "7 days".
        int index = formatStr.indexOf("%lu");
        if(index < 0)
            daysLabel.setText("7 days");
        else
        {
            int days = 7;
            String daysText = formatStr.substring(0, index) + Integer.toString(days) + formatStr.substring(index+3);
            daysLabel.setText(daysText);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void setTopTermsOfUseText(String topTermsText) {
        topTermsOfUseTextView.setText(topTermsText);
    }

    @Override
    public void setLeftTermsOfUseText(String phrase) {
        leftTermsOfUseTextView.setText(phrase);
    }

    @Override
    public void setMiddleTermsOfUseText(String phrase) {
        middleTermsOfUseTextView.setText(phrase);
    }

    @Override
    public void setRightTermsOfUseText(String phrase) {
        rightTermsOfUseTextView.setText(phrase);
    }

    @OnClick
    void onCloseButtonClick(){
        // This handler and the two below run from the listeners that the view binding attaches to
        // closeButton, activateButton and termsOfUseButton.
        presenter.openMainActivity();
    }

    @OnClick
    void onActivateButtonClick(){
        presenter.startPurchase();
    }

    @OnClick
    void onTermsOfUseButtonClick(){
        presenter.openTermsUrl();
    }
}
