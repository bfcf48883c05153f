/*
 * Exercises the offer screen built straight from OfferActivity.createIntent under three
 * conditions: no purchase, an expired subscription and no purchase params at all. With no
 * purchase, the trial layer shows with its copy. The buy button ends in a cancelled report without
 * finishing the screen, the terms link opens a browser, and only the close button finishes the
 * screen. An expired subscription moves EventBus to the default offer and its layer. Null params
 * still give the trial layer.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import store.billing.StoreBillingService;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

	@After
	public void tearDown() {
		clearStore();
	}

	/**
	 * Builds the offer for the subscription SKU and runs it through setup, so its views exist
	 * before a test reads them.
	 */
	private ActivityController<OfferActivity> openPaywall() {
		AnalyticsReporter.EventParams params = new AnalyticsReporter.EventParams("", EventBus.getSubscriptionSku(), -1L, "", -1f);
		return Robolectric.buildActivity(OfferActivity.class, OfferActivity.createIntent(app(), params)).setup();
	}

	@Test
	public void showsTheTrialOfferAndEndsTheFlowUnpaid() {
		launch(true);
		ActivityController<OfferActivity> controller = openPaywall();
		Activity activity = controller.get();
		assertTrue(visible(activity, R.id._7DaysForFreeLayer));
		assertFalse(visible(activity, R.id.defaultOfferLayer));
		assertFalse(visible(activity, R.id._60DiscountLayer));
		assertEquals("Try now", text(activity, R.id._7_days_full_access_for_free_top));
		assertEquals("Full access to all pictures", text(activity, R.id._7_days_full_access_for_free_middle));
		assertEquals("7 days for free", text(activity, R.id._7_days_full_access_for_free_bottom));
		assertEquals("Auto-renewable subscription.", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_top));
		assertEquals("More details in the ", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_left));
		assertEquals("terms of use", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_middle));
		assertEquals(".", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_right));

		// Empties the started-intent record so that only intents from the clicks below are
		// inspected.
		startedIntents();
		click(activity, R.id.getItNowButton);
		assertTrue(FirebaseAnalytics.reported.contains("purchase_product_trial_clicked"));
		// The cancel is the last event reported, so the flow ran to its end unpaid; no purchase is
		// active and the screen stays open for another try.
		assertEquals("purchase_product_cancelled", FirebaseAnalytics.reported.get(FirebaseAnalytics.reported.size() - 1));
		assertFalse(EventBus.getInstance().hasActivePurchase());
		assertFalse(activity.isFinishing());

		click(activity, R.id.termsOfUseButton);
		List<Intent> started = startedIntents();
		Intent browser = startedAction(started, Intent.ACTION_VIEW);
		assertEquals(app().getString(R.string.termsOfUseUrl), browser.getDataString());
		// Opening the terms must start the browser only, never the editor.
		assertEquals(null, started(started, com.calravik.lotus.presentation.view.acitivity.EditorActivity.class));

		click(activity, R.id.closeButton);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anExpiredSubscriptionGetsTheDefaultOffer() {
		launch(true);
		// Setting the purchase as inactive before the offer opens switches the offer to
		// DEFAULT_OFFER; idle(0) runs the queued update before it is checked.
		StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), false);
		idle(0);
		assertEquals(EventBus.PurchaseOffer.DEFAULT_OFFER, EventBus.getInstance().getOffer());
		Activity activity = openPaywall().get();
		assertTrue(visible(activity, R.id.defaultOfferLayer));
		assertFalse(visible(activity, R.id._7DaysForFreeLayer));
		click(activity, R.id.buyNowButton);
		assertTrue(FirebaseAnalytics.reported.contains("purchase_product_clicked"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void opensWithoutPurchaseParams() {
		launch(true);
		// A null params argument must still build the screen and fall back to the trial layer and
		// its copy.
		Activity activity = Robolectric.buildActivity(OfferActivity.class, OfferActivity.createIntent(app(), null)).setup().get();
		assertTrue(visible(activity, R.id._7DaysForFreeLayer));
		assertEquals("Try now", text(activity, R.id._7_days_full_access_for_free_top));
	}

	/**
	 * Reads a TextView's text as a String; it throws if the id is missing or names another kind of
	 * view.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
