/*
 * Presents a paywall for an optional picture and a category. A PaywallPresenter decides which
 * offer block is visible and what title and terms text to show. newInstance packs the inputs into
 * the fragment arguments, and onCreate reads them back into fields after injection. onCreateView
 * binds the views, gives the presenter this fragment, the activity and those values, then asks it
 * to show the paywall. The presenter calls back through the setters and closeScreen, and the
 * buttons send close, terms and purchase requests to it.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.presenter.PaywallPresenter;
import com.calravik.lotus.presentation.view.contract.SettingsListener;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;

public class PaywallFragment extends BaseFragment implements SettingsListener {

    /**
     * picture and purchaseParams are stored only when non-null, so onCreate reads null for a
     * missing one. categoryId is always stored, so getLong never falls back to its default of 0
     * here.
     */
    public static Fragment newInstance(ItemModel picture, long categoryId, AnalyticsReporter.EventParams purchaseParams){
        Fragment fragment = new PaywallFragment();
        Bundle bundle = new Bundle();
        if (picture != null)
            bundle.putSerializable(PICTURE_MODEL_ARGUMENT, picture);
        if (purchaseParams != null)
            bundle.putSerializable(PURCHASE_PARAMS_ARGUMENT, purchaseParams);
        bundle.putLong(CATEGORY_ID_ARGUMENT, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same key for a value to
     * round-trip.
     */
    private static final String PICTURE_MODEL_ARGUMENT  = "PICTURE_MODEL_ARGUMENT";
    private static final String PURCHASE_PARAMS_ARGUMENT  = "PURCHASE_PARAMS_ARGUMENT";
    private static final String CATEGORY_ID_ARGUMENT  = "CATEGORY_ID_ARGUMENT";

    private Unbinder unbinder;

    private ItemModel pictureModel;
    private AnalyticsReporter.EventParams purchaseParams;
    private long categoryId;

    /**
     * Not assigned in this class; Injector.inject(this) in onCreate runs before onCreateView first
     * uses it.
     */
    PaywallPresenter presenter;

    @BindView(R.id._7_days_full_access_for_free_top)
    TextView topTitleTextView;
    @BindView(R.id._7_days_full_access_for_free_middle)
    TextView middleTitleTextView;
    @BindView(R.id._7_days_full_access_for_free_bottom)
    TextView bottomTitleTextView;

    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_top)
    TextView topTermsOfUseTextView;
    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_left)
    TextView leftTermsOfUseTextView;
    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_middle)
    TextView middleTermsOfUseTextView;
    @BindView(R.id.Autorenewable_subscription_More_details_in_terms_of_use_right)
    TextView rightTermsOfUseTextView;

    @BindView(R.id._7DaysForFreeLayer)
    LinearLayout _7DaysForFreeLayer;
    /**
     * Bound to R.id.defaultOfferLayer despite the field name; setFullAccessVisible toggles it.
     */
    @BindView(R.id.defaultOfferLayer)
    LinearLayout fullAccessNoLimitsOfferLayer;
    @BindView(R.id._60DiscountLayer)
    LinearLayout _60DiscountLayer;

    public PaywallFragment(){
        // Because the instance is retained across configuration changes, onCreate and its argument
        // parsing run once. onCreateView and onDestroyView repeat for each new view hierarchy and
        // re-attach the presenter each time.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
        // These casts give null when newInstance left a value out; the presenter receives that
        // null as is.
        pictureModel = (ItemModel) getArguments().getSerializable(PICTURE_MODEL_ARGUMENT);
        purchaseParams = (AnalyticsReporter.EventParams) getArguments().getSerializable(PURCHASE_PARAMS_ARGUMENT);
        categoryId = getArguments().getLong(CATEGORY_ID_ARGUMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_paywall, container, false);
        unbinder = ButterKnife.bind(this, v);

        presenter.attachView(this);
        presenter.setActivity(getActivity());
        presenter.setPicture(pictureModel, categoryId);

        // The analytics parameters are tagged with this screen before the presenter receives them.
        // The object is changed in place, and a null stays null.
        if (purchaseParams != null)
            purchaseParams.screenId = "PAYWALL_SCREEN";
        presenter.setAnalyticsEvent(purchaseParams);
        // Called after attachView and after the views the setters write to are bound, so the
        // presenter can fill in text and visibility at once.
        presenter.showPaywall();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so it is cut off before the
        // fields it writes become null.
        presenter.detach();
        unbinder.unbind();
    }

    @Override
    public void setTopTitleText(String topTitleText){
        topTitleTextView.setText(topTitleText);
    }

    @Override
    public void setMiddleTitleText(String middleTitleText){
        middleTitleTextView.setText(middleTitleText);
    }

    @Override
    public void setBottomTitleText(String bottomTitleText){
        bottomTitleTextView.setText(bottomTitleText);
    }

    @Override
    public void closeScreen(){
        getActivity().finish();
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

    @Override
    public void setSevenDaysFreeVisible(boolean visible) {
        // GONE takes the layer out of layout so it uses no space; VISIBLE puts it back. The other
        // two offer setters follow the same rule.
        _7DaysForFreeLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFullAccessVisible(boolean visible) {
        fullAccessNoLimitsOfferLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDiscount60Visible(boolean visible) {
        _60DiscountLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /////////////////////////////////////////////////////////////////////
    //////////////////////////// Listeners //////////////////////////////
    /////////////////////////////////////////////////////////////////////

    @OnClick
    void onCloseButtonClick(){
        presenter.dismissPaywall();
    }

    @OnClick
    void onTermsOfUseButtonClick(){
        presenter.onTermsOfUseButtonClick();
    }

    @OnClick
    void onBuyNowButtonClick(){
        // The buy-now button and the get-it-now button below both send the same purchase request.
        presenter.sendPurchaseRequest();
    }

    @OnClick
    void onGetItNowButton(){
        presenter.sendPurchaseRequest();
    }
}
