/*
 * Backs the trial offer screen shown at the end of onboarding. The screen attaches the view and
 * activity, and detachView clears them. start fills the terms text, startPurchase launches the
 * subscription flow on the attached activity, and the pause flag lets resume notice a return from
 * that flow. openMainActivity is the single exit: it marks onboarding completed and opens the main
 * screen.
 */
package com.calravik.lotus.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.presentation.view.contract.PathListener;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.OnboardingPrefs;

/**
 * The trial offer shown at the end of onboarding. Leaving it completes onboarding and opens the
 * catalog; so does coming back to it with an active purchase.
 */
public class TrialOfferPresenter {
    private final Context context;
    private PathListener view;
    private Activity activity;
    /**
     * Set by pause and cleared by every resume, so the purchase check runs only on a resume that
     * follows a pause, never on the first one.
     */
    private boolean paused;

    TrialOfferPresenter(Context context) {
        this.context = context;
    }

    public void attachView(PathListener view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        activity = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        PaywallPresenter.showTermsText(context, view);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        if (paused && EventBus.getInstance().hasActivePurchase()) {
            openMainActivity();
        }
        paused = false;
    }

    public void openMainActivity() {
        OnboardingPrefs.markOnboardingCompleted(context);
        context.startActivity(MainActivity.createIntent(context, true));
    }

    public void startPurchase() {
        AnalyticsReporter.EventParams params = new AnalyticsReporter.EventParams("onboarding_trial_offer",
                EventBus.getSubscriptionSku(), -1L, "", EventBus.getFullPrice());
        // Uses the activity set by setActivity; after detachView that reference is null.
        EventBus.getInstance().launchPurchaseFlow(activity, params);
    }

    public void openTermsUrl() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.TERMS_OF_USE_IN_ONBOARDING_CLICKED);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.termsOfUseUrl)));
        // Lets the browser start even when the injected Context is not an activity, which Android
        // otherwise refuses.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }
}
