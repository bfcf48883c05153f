/*
 * Binds the termsOfUseButton in a view hierarchy to PaywallPresenter.onTermsOfUseButtonClick
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. unbind drops
 * the listener and both references, and a second unbind throws IllegalStateException.
 */
package com.calravik.lotus.presentation.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class PaywallPresenter_ViewBinding implements Unbinder {
    private PaywallPresenter presenter;
    private View termsButton;

    public PaywallPresenter_ViewBinding(PaywallPresenter presenter, View view) {
        this.presenter = presenter;
        // findRequiredView throws when the id is absent from the hierarchy; the text names the
        // bound method in that error.
        this.termsButton = Utils.findRequiredView(view, R.id.termsOfUseButton, "method 'onTermsOfUseButtonClick'");
        this.termsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                presenter.onTermsOfUseButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.presenter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.presenter = null;
            this.termsButton.setOnClickListener(null);
            this.termsButton = null;
        }
    }
}
