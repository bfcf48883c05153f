/*
 * Binds a SettingsFragment to its inflated view. It looks up seven views into the fragment's
 * fields and gives each of six buttons a click listener that calls one fragment handler. The
 * button views are kept in fields only so unbind can remove their listeners. unbind nulls the
 * fragment's fields and the kept views, and it can succeed only once.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null marks the bindings as already
   * cleared.
   */
  private SettingsFragment target;

  private View getItNowButtonView;
  private View buyItNowButtonView;
  private View writeToSupportButtonView;
  private View restorePurchasesButtonView;
  private View termsOfUseButtonView;
  private View privacyPolicyButtonView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout or has the wrong view type, and the
    // quoted text names the field. A layout that drops one of these ids therefore fails here, at
    // bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topTitle7DaysFreeTextView = Utils.findRequiredViewAsType(source, R.id._7_days_full_access_for_free_top, "field 'topTitle7DaysFreeTextView'", TextView.class);
    target.bottomTitle7DaysFreeTextView = Utils.findRequiredViewAsType(source, R.id._7_days_full_access_for_free_bottom, "field 'bottomTitle7DaysFreeTextView'", TextView.class);
    target._7DaysForFreeLayer = Utils.findRequiredViewAsType(source, R.id._7DaysForFreeLayer, "field '_7DaysForFreeLayer'", FrameLayout.class);
    target.defaultOfferLayer = Utils.findRequiredViewAsType(source, R.id.defaultOfferLayer, "field 'defaultOfferLayer'", FrameLayout.class);
    target.fullAccessLayer = Utils.findRequiredViewAsType(source, R.id.full_access_layer, "field 'fullAccessLayer'", FrameLayout.class);
    target.loadingIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorLayout, "field 'loadingIndicatorLayout'", LinearLayout.class);
    // Buttons are found as plain Views because only their click listener is needed.
    view = Utils.findRequiredView(source, R.id.getItNowButton, "method 'onGetItNowButtonClick'");
    getItNowButtonView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after an
    // earlier one, so rapid repeat taps on a purchase button are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls through the captured constructor parameter, so the listener keeps the
        // fragment reachable until unbind removes it.
        target.onGetItNowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyItNow, "method 'onBuyItNowButtonClick'");
    buyItNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyItNowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.writeToSupportButton, "method 'onWriteToSupportButtonClick'");
    writeToSupportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWriteToSupportButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.restorePurchasesButton, "method 'onRestorePurchasesButton'");
    restorePurchasesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestorePurchasesButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsOfUseButton, "method 'onTermsOfUse'");
    termsOfUseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsOfUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyButton, "method 'onPrivacyPolicyButtonClick'");
    privacyPolicyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target is cleared first so that a repeated unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why SettingsFragment stops its
    // presenter before calling unbind.
    target.toolbar = null;
    target.topTitle7DaysFreeTextView = null;
    target.bottomTitle7DaysFreeTextView = null;
    target._7DaysForFreeLayer = null;
    target.defaultOfferLayer = null;
    target.fullAccessLayer = null;
    target.loadingIndicatorLayout = null;

    // Each listener is detached before its field is dropped, because otherwise the view would
    // still hold the listener and, through it, the fragment.
    getItNowButtonView.setOnClickListener(null);
    getItNowButtonView = null;
    buyItNowButtonView.setOnClickListener(null);
    buyItNowButtonView = null;
    writeToSupportButtonView.setOnClickListener(null);
    writeToSupportButtonView = null;
    restorePurchasesButtonView.setOnClickListener(null);
    restorePurchasesButtonView = null;
    termsOfUseButtonView.setOnClickListener(null);
    termsOfUseButtonView = null;
    privacyPolicyButtonView.setOnClickListener(null);
    privacyPolicyButtonView = null;
  }
}
