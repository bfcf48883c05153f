/*
 * Presenter for the settings screen. onStart registers it with the EventBus singleton as a
 * purchase listener and shows one of three offer layers for the current PurchaseOffer. A restore
 * begun in onRestorePurchasesClicked ends in onPurchasesUpdated, which hides the spinner and
 * redraws the offer. onStop unregisters and drops the view, so view calls belong between onStart
 * and onStop. Link clicks open browser intents, and purchases need an Activity from setActivity.
 */
package com.calravik.lotus.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.contract.ToggleListener;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.FeedbackEmailSender;

public class SettingsPresenter implements EventBus.PurchaseListener {

    /**
     * Package-private so SettingsPresenterInjector can assign it.
     */
    Context context;
    /**
     * These two names are reported as the screen name in purchase analytics: the trial name when
     * the user is trial-eligible, otherwise the settings name.
     */
    private String trialScreenName = "settings_trial_screen";
    private String settingsScreenName = "settings_screen";
    private ToggleListener view;
    private Activity activity;

    public void setView(ToggleListener view) {
        this.view = view;
    }

    public void onStart() {
        EventBus.getInstance().addListener(this);
        loadPurchaseState();
    }

    /**
     * Called on start and after every purchase update. An offer matching none of the three
     * constants, such as null, leaves all layers as they were.
     */
    private void loadPurchaseState() {
        EventBus.PurchaseOffer offer = EventBus.getInstance().getOffer();
        // Each branch makes exactly one of the three layers visible and hides the other two.
        if (offer == EventBus.PurchaseOffer.DISCOUNT_7_DAYS_FREE) {
            showTrialOffer();
            view.setDefaultOfferVisible(false);
            view.setFullAccessVisible(false);
            view.setSevenDaysLayerVisible(true);
        } else if (offer == EventBus.PurchaseOffer.DEFAULT_OFFER) {
            showDefaultOffer();
            view.setFullAccessVisible(false);
            view.setSevenDaysLayerVisible(false);
            view.setDefaultOfferVisible(true);
        } else if (offer == EventBus.PurchaseOffer.FULL_VERSION) {
            showFullVersion();
            view.setFullAccessVisible(true);
            view.setSevenDaysLayerVisible(false);
            view.setDefaultOfferVisible(false);
        }
    }

    private void showFullVersion() {
    }

    private void showDefaultOffer() {
    }

    private void showTrialOffer() {
        // The string must contain a line break: without one, lastIndexOf returns -1 and
        // substring(0, -1) throws.
        String name = context.getResources().getString(R.string._7_days_full_access_for_free);
        // Title and subtitle are separated by the last line break
        int separatorIndex = name.lastIndexOf('\n');
        // For example, "A\nB\nC" gives a top title of "A\nB" and a bottom title of "C".
        String firstPart = name.substring(0, separatorIndex);
        String secondPart = name.substring(separatorIndex + 1);
        view.showTopTitle(firstPart);
        view.showBottomTitle(secondPart);
    }

    public void onStop() {
        // Unregistering before clearing the view means later purchase callbacks are not delivered
        // to a presenter whose view is null.
        EventBus.getInstance().removeListener(this);
        view = null;
    }

    public void onWriteSupportClicked() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.SETTINGS_WRITE_SUPPORT);
        FeedbackEmailSender.sendFeedbackEmail(context);
    }

    public void onTermsOfUseClicked() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.SETTINGS_TERMS_OF_USE_CLICKED);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.termsOfUseUrl)));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the injected context is not an
        // Activity.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }

    public void onPrivacyPolicyClicked() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.SETTINGS_PRIVACY_POLICY_CLICKED);
        String url = context.getResources().getString(R.string.privacyPolicyUrl);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }

    public void onRestorePurchasesClicked() {
        // The indicator stays visible until the EventBus calls onPurchasesUpdated.
        view.showLoadingIndicator();
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.SETTINGS_RESTORE_PURCHASES);
        EventBus.getInstance().queryPurchases();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated() {
        // view must still be attached here; the listener registration made in onStart is what
        // routes this call.
        view.hideLoadingIndicator();
        loadPurchaseState();
    }

    public void startPurchase() {
        AnalyticsReporter.EventParams params = new AnalyticsReporter.EventParams(
                EventBus.getInstance().isTrialEligible() ? trialScreenName : settingsScreenName,
                EventBus.getSubscriptionSku(), -1L, "", -1.0F);
        // activity comes from setActivity and is passed through as is, so it must be set before a
        // purchase starts.
        EventBus.getInstance().launchPurchaseFlow(activity, params);
    }

    public void onBuyClicked() {
        startPurchase();
    }
}
