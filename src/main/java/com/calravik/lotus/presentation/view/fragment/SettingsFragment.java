/*
 * Settings and purchase screen that binds its views and installs its toolbar as the action bar. It
 * hands itself and its activity to an injected SettingsPresenter, which drives the screen through
 * the ToggleListener methods. Button clicks go straight to presenter methods, and the presenter
 * sets the titles, switches the three offer layers and toggles the loading indicator. The
 * presenter starts when the view is created and stops when it is destroyed, before the bindings
 * are released.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.presenter.SettingsPresenter;
import com.calravik.lotus.presentation.view.contract.ToggleListener;
import com.calravik.lotus.presentation.view.injection.Injector;

public class SettingsFragment extends BaseFragment implements ToggleListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id._7_days_full_access_for_free_top)
    TextView topTitle7DaysFreeTextView;
    @BindView(R.id._7_days_full_access_for_free_bottom)
    TextView bottomTitle7DaysFreeTextView;
    @BindView(R.id._7DaysForFreeLayer)
    FrameLayout _7DaysForFreeLayer;
    @BindView(R.id.defaultOfferLayer)
    FrameLayout defaultOfferLayer;
    @BindView(R.id.full_access_layer)
    FrameLayout fullAccessLayer;
    @BindView(R.id.loadingIndicatorLayout)
    LinearLayout loadingIndicatorLayout;

    @Inject
    SettingsPresenter presenter;

    private Unbinder unbinder;

    public SettingsFragment() {
        // The fragment is retained across activity recreation, so injection in onCreate runs once
        // while onCreateView and onDestroyView repeat per view.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, v);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The presenter starts inside onCreateView after binding, so any view calls it makes
        // during onStart find the fields already set.
        presenter.setView(this);
        presenter.setActivity(getActivity());
        presenter.onStart();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before unbind so it cannot touch fields that unbind sets to
        // null.
        presenter.onStop();
        unbinder.unbind();
    }

    @OnClick(R.id.getItNowButton)
    void onGetItNowButtonClick() {
        // getItNowButton starts a purchase directly, while buyItNow below goes through
        // onBuyClicked instead.
        presenter.startPurchase();
    }

    @OnClick(R.id.buyItNow)
    void onBuyItNowButtonClick() {
        presenter.onBuyClicked();
    }

    @OnClick(R.id.writeToSupportButton)
    void onWriteToSupportButtonClick() {
        presenter.onWriteSupportClicked();
    }

    @OnClick(R.id.restorePurchasesButton)
    void onRestorePurchasesButton() {
        presenter.onRestorePurchasesClicked();
    }

    @OnClick(R.id.termsOfUseButton)
    void onTermsOfUse() {
        presenter.onTermsOfUseClicked();
    }

    @OnClick(R.id.privacyPolicyButton)
    void onPrivacyPolicyButtonClick() {
        presenter.onPrivacyPolicyClicked();
    }

    @Override
    public void showTopTitle(String title) {
        topTitle7DaysFreeTextView.setText(title);
    }

    @Override
    public void showBottomTitle(String title) {
        bottomTitle7DaysFreeTextView.setText(title);
    }

    @Override
    public void setSevenDaysLayerVisible(boolean visible) {
        // True maps to VISIBLE, and false maps to GONE, which unlike INVISIBLE frees the layer's
        // space in the layout.
        _7DaysForFreeLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefaultOfferVisible(boolean visible) {
        defaultOfferLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFullAccessVisible(boolean visible) {
        fullAccessLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingIndicator() {
        // The presenter pairs this with hideLoadingIndicator, which uses GONE so the indicator
        // takes no space when hidden.
        loadingIndicatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        loadingIndicatorLayout.setVisibility(View.GONE);
    }
}
