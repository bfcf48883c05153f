/*
 * Shows the subscription screen and starts purchases. showPaywall registers with EventBus, splits
 * two string resources into the view's text fields and picks the offer panel from the current
 * EventBus offer, logging the screen event. sendPurchaseRequest fills price and screenId into the
 * analyticsEvent given by setAnalyticsEvent and launches the purchase flow from the activity. When
 * EventBus reports full access under the FULL_VERSION offer, the screen closes and the picture set
 * by setPicture opens in the editor. context, view, activity and analyticsEvent must be set before
 * these calls, and detach removes the listener.
 */
package com.calravik.lotus.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.contract.PathListener;
import com.calravik.lotus.presentation.view.contract.SettingsListener;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;

public class PaywallPresenter implements EventBus.PurchaseListener {

    /**
     * Package-private and not set by the constructor; it must be assigned before showPaywall or
     * any method that reads resources or starts activities.
     */
    Context context;

    private Activity activity;
    private SettingsListener view;
    private ItemModel picture;
    private long catalogId;
    private AnalyticsReporter.EventParams analyticsEvent;

    PaywallPresenter() {

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void attachView(SettingsListener view) {
        this.view = view;
    }

    public void showPaywall() {
        EventBus.getInstance().addListener(this);
        showTermsText(context, view);

        EventBus.PurchaseOffer offer = EventBus.getInstance().getOffer();
        // For any other offer no panel visibility changes and no event is logged.
        if (offer == EventBus.PurchaseOffer.DISCOUNT_7_DAYS_FREE) {
            showTrialTitle();
            view.setSevenDaysFreeVisible(true);
            view.setFullAccessVisible(false);
            view.setDiscount60Visible(false);
            AnalyticsReporter.logEventWithDetails(AnalyticsReporter.EventType.PURCHASE_PRODUCT_TRIAL_SCREEN, analyticsEvent);
        } else if (offer == EventBus.PurchaseOffer.DEFAULT_OFFER) {
            view.setSevenDaysFreeVisible(false);
            view.setFullAccessVisible(true);
            view.setDiscount60Visible(false);
            AnalyticsReporter.logEventWithDetails(AnalyticsReporter.EventType.PURCHASE_PRODUCT_TRIAL_SCREEN, analyticsEvent);
        }
    }

    private void showTrialTitle() {
        // the trial title is stored as three lines separated by line breaks
        String title7DaysTrial = context.getResources().getString(R.string._7_days_full_access_for_free);
        // Needs at least two line breaks: "A\nB\nC" gives indexes 1 and 3, so the parts are "A",
        // "B" and "C"; with a single break the middle substring's start passes its end and
        // substring throws.
        int firstNLIndex = title7DaysTrial.indexOf('\n');
        int lastNLIndex = title7DaysTrial.lastIndexOf('\n');
        String tryText = title7DaysTrial.substring(0, firstNLIndex);
        String bundleText = title7DaysTrial.substring(firstNLIndex + 1, lastNLIndex);
        String daysText = title7DaysTrial.substring(lastNLIndex + 1);
        view.setTopTitleText(tryText);
        view.setMiddleTitleText(bundleText);
        view.setBottomTitleText(daysText);
    }

    static void showTermsText(Context context, PathListener view) {
        // the part between <un> and </un> is shown as the terms of use link
        String termsOfUseText = context.getResources().getString(R.string.Autorenewable_subscription_More_details_in_terms_of_use);
        // Without a line break indexOf returns -1 and substring(0, -1) throws; the same happens
        // when either tag is missing.
        int firstNlIndex = termsOfUseText.indexOf('\n');
        String warning = termsOfUseText.substring(0, firstNlIndex);
        String details = termsOfUseText.substring(firstNlIndex + 1);
        int openUn = details.indexOf("<un>");
        int closeUn = details.indexOf("</un>");
        String detailsFirstPart = details.substring(0, openUn);
        // The offsets 4 and 5 skip the tag lengths: details "See <un>terms</un> now" gives openUn
        // 4 and closeUn 13, so the parts are "See ", "terms" and " now".
        String termsOfUseConst = details.substring(openUn + 4, closeUn);
        String detailsSecondPart = details.substring(closeUn + 5);
        view.setTopTermsOfUseText(warning);
        view.setLeftTermsOfUseText(detailsFirstPart);
        view.setMiddleTermsOfUseText(termsOfUseConst);
        view.setRightTermsOfUseText(detailsSecondPart);
    }

    public void detach() {
        view = null;
        EventBus.getInstance().removeListener(this);
    }

    public void dismissPaywall() {
        view.closeScreen();
    }

    @OnClick
    public void onTermsOfUseButtonClick() {
        Intent termsOfUseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.termsOfUseUrl)));
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        termsOfUseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(termsOfUseIntent);
    }

    public void sendPurchaseRequest() {
        // These fields are written into the analyticsEvent object before it is handed to the
        // purchase flow.
        analyticsEvent.price = EventBus.getFullPrice();
        if (EventBus.getInstance().isTrialEligible()) {
            analyticsEvent.screenId = "paywall_page";
        } else {
            analyticsEvent.screenId = "paywall_trial_page";
        }
        EventBus.getInstance().launchPurchaseFlow(activity, analyticsEvent);
    }

    @Override
    public void onFullAccessGranted() {
        // Only the FULL_VERSION offer closes the screen, and without a pending picture nothing
        // opens.
        if (EventBus.getInstance().getOffer() == EventBus.PurchaseOffer.FULL_VERSION) {
            view.closeScreen();
            if (picture != null) {
                Intent intent = EditorActivity.createIntent(context, picture, catalogId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * catalogId travels with the picture into EditorActivity once access is granted.
     */
    public void setPicture(ItemModel picture, long catalogId) {
        this.picture = picture;
        this.catalogId = catalogId;
    }

    public void setAnalyticsEvent(AnalyticsReporter.EventParams analyticsEvent) {
        this.analyticsEvent = analyticsEvent;
    }
}
