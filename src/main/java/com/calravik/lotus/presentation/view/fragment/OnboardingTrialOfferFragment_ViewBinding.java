/*
 * Binds OnboardingTrialOfferFragment's daysLabel, closeButton and four terms-of-use text views
 * from the inflated layout. It also attaches click listeners that call the fragment's close,
 * activate and terms-of-use handlers. Only closeButton is both stored in a fragment field and
 * clickable; activateButton and termsOfUseButton appear here only as listener targets. unbind
 * clears the fragment's fields, removes all three listeners and may run only once.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class OnboardingTrialOfferFragment_ViewBinding implements Unbinder {
    private OnboardingTrialOfferFragment target;

    /**
     * Kept so unbind can remove each listener; the activate and terms views have no fragment field
     * through which they could be reached otherwise.
     */
    private View closeButtonView;
    private View activateButtonView;
    private View termsOfUseButtonView;

    public OnboardingTrialOfferFragment_ViewBinding(final OnboardingTrialOfferFragment target, View source) {
        this.target = target;

        View view;
        target.daysLabel = Utils.findRequiredViewAsType(source, R.id.daysLabel, "field 'daysLabel'", TextView.class);
        // Looked up once and then cast, so the FrameLayout the fragment reveals after its delay is
        // the same view that carries the close listener.
        view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseButtonClick'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", FrameLayout.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClick();
            }
        });
        target.topTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_top, "field 'topTermsOfUseTextView'", TextView.class);
        target.leftTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_left, "field 'leftTermsOfUseTextView'", TextView.class);
        target.middleTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_middle, "field 'middleTermsOfUseTextView'", TextView.class);
        target.rightTermsOfUseTextView = Utils.findRequiredViewAsType(source, R.id.Autorenewable_subscription_More_details_in_terms_of_use_right, "field 'rightTermsOfUseTextView'", TextView.class);
        // Required even though no field is bound: a layout without activateButton makes the
        // constructor throw.
        view = Utils.findRequiredView(source, R.id.activateButton, "method 'onActivateButtonClick'");
        activateButtonView = view;
        // Debounced, so a second tap that arrives before the listener re-enables itself does not
        // call onActivateButtonClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActivateButtonClick();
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
    }

    @Override
    public void unbind() {
        OnboardingTrialOfferFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.daysLabel = null;
        target.closeButton = null;
        target.topTermsOfUseTextView = null;
        target.leftTermsOfUseTextView = null;
        target.middleTermsOfUseTextView = null;
        target.rightTermsOfUseTextView = null;

        // Clearing the listeners releases the anonymous classes that hold the fragment; the view
        // references are dropped after that.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        activateButtonView.setOnClickListener(null);
        activateButtonView = null;
        termsOfUseButtonView.setOnClickListener(null);
        termsOfUseButtonView = null;
    }
}
