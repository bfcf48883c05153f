/*
 * Connects PaywallFragment to its inflated layout. Ten views are assigned to the fragment's title,
 * terms and offer-layer fields, and four buttons get debounced listeners that call its close,
 * terms, buy-now and get-it-now handlers. None of the buttons is stored in a fragment field, so
 * this object holds the only references used to detach their listeners. unbind nulls the fields,
 * removes the listeners and can run only once.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class PaywallFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only until unbind.
     */
    private PaywallFragment target;

    private View closeButtonView;
    private View termsOfUseButtonView;
    private View buyNowButtonView;
    private View getItNowButtonView;

    public PaywallFragment_ViewBinding(final PaywallFragment target, View source) {
        this.target = target;

        View view;
        // The title views use the _7_days_full_access_for_free_* ids, while the fields are named
        // by position. Each lookup throws at bind time if the id is missing or is not a TextView.
        target.topTitleTextView = Utils.findRequiredViewAsType(source, R.id._7_days_full_access_for_free_top, "field 'topTitleTextView'", TextView.class);
        target.middleTitleTextView = Utils.findRequiredViewAsType(source, R.id._7_days_full_access_for_free_middle, "field 'middleTitleTextView'", TextView.class);
        target.bottomTitleTextView = Utils.findRequiredViewAsType(source, R.id._7_days_full_access_for_free_bottom, "field 'bottomTitleTextView'", TextView.class);
        target.topTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_top, "field 'topTermsOfUseTextView'", TextView.class);
        target.leftTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_left, "field 'leftTermsOfUseTextView'", TextView.class);
        target.middleTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_middle, "field 'middleTermsOfUseTextView'", TextView.class);
        target.rightTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_right, "field 'rightTermsOfUseTextView'", TextView.class);
        target._7DaysForFreeLayer = Utils.findRequiredViewAsType(source, R.id._7DaysForFreeLayer, "field '_7DaysForFreeLayer'", LinearLayout.class);
        // The field fullAccessNoLimitsOfferLayer reads from R.id.defaultOfferLayer; renaming
        // either side requires keeping the other in step.
        target.fullAccessNoLimitsOfferLayer = Utils.findRequiredViewAsType(source, R.id.defaultOfferLayer, "field 'fullAccessNoLimitsOfferLayer'", LinearLayout.class);
        target._60DiscountLayer = Utils.findRequiredViewAsType(source, R.id._60DiscountLayer, "field '_60DiscountLayer'", LinearLayout.class);
        // The description names only the method because no field holds this view; a missing
        // closeButton id still makes binding fail.
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.termsOfUseButton, "method 'onTermsOfUseButtonClick'");
        termsOfUseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTermsOfUseButtonClick();
            }
        });
        // Buy-now and get-it-now get separate listeners calling separate handlers, and both
        // handlers send the same purchase request in the fragment.
        view = Utils.findRequiredView(source, R.id.buyNowButton, "method 'onBuyNowButtonClick'");
        buyNowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyNowButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.getItNowButton, "method 'onGetItNowButton'");
        getItNowButtonView = view;
        // Debouncing ignores a tap that lands before the listener re-enables itself, so one quick
        // double tap does not send two purchase requests through this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetItNowButton();
            }
        });
    }

    @Override
    public void unbind() {
        PaywallFragment target = this.target;
        // Guards against a second unbind; target is cleared before the fields so the binding reads
        // as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitleTextView = null;
        target.middleTitleTextView = null;
        target.bottomTitleTextView = null;
        target.topTermsOfUseTextView = null;
        target.leftTermsOfUseTextView = null;
        target.middleTermsOfUseTextView = null;
        target.rightTermsOfUseTextView = null;
        target._7DaysForFreeLayer = null;
        target.fullAccessNoLimitsOfferLayer = null;
        target._60DiscountLayer = null;

        // Listeners are removed through the kept view references, which releases the anonymous
        // classes that capture the fragment; those references are then dropped.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        termsOfUseButtonView.setOnClickListener(null);
        termsOfUseButtonView = null;
        buyNowButtonView.setOnClickListener(null);
        buyNowButtonView = null;
        getItNowButtonView.setOnClickListener(null);
        getItNowButtonView = null;
    }
}
