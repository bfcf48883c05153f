/*
 * Checks Settings against the purchase state. With no purchase, only the trial layer shows, with
 * its two-part text. Restore shows a loading indicator that clears without changing the offer, and
 * the support, terms and privacy buttons start mail and browser intents. The second test starts
 * from an expired subscription, then delivers an active one while Settings is still open. This
 * proves the layers follow a purchase that arrives later, not only the state when the screen was
 * built.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calravik.lotus.R;
import com.calravik.lotus.tools.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import store.billing.StoreBillingService;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	@After
	public void tearDown() {
		clearStore();
	}

	@Test
	public void showsTheOfferRestoresAndOpensMailAndLinks() throws Exception {
		Activity activity = launch(true).get();
		click(activity, R.id.settingsButton);
		waitUntil("settings", () -> visible(activity, R.id.restorePurchasesButton));
		assertTrue(visible(activity, R.id._7DaysForFreeLayer));
		assertFalse(visible(activity, R.id.defaultOfferLayer));
		assertFalse(visible(activity, R.id.full_access_layer));
		// Here one label holds both lines joined by a newline, whereas the offer screen splits
		// them into top and middle labels.
		assertEquals("Try now\nFull access to all pictures",
				((TextView) activity.findViewById(R.id._7_days_full_access_for_free_top)).getText().toString());
		assertEquals("7 days for free",
				((TextView) activity.findViewById(R.id._7_days_full_access_for_free_bottom)).getText().toString());

		// Clicked directly, and the indicator is checked before idling, so it is seen while the
		// restore is still pending; after idle it must be hidden.
		activity.findViewById(R.id.restorePurchasesButton).performClick();
		assertTrue(visible(activity, R.id.loadingIndicatorLayout));
		idle(50);
		assertFalse(visible(activity, R.id.loadingIndicatorLayout));
		// Restoring with nothing bought leaves the trial layer showing.
		assertTrue(visible(activity, R.id._7DaysForFreeLayer));

		startedIntents();
		click(activity, R.id.writeToSupportButton);
		Intent chooser = startedAction(startedIntents(), Intent.ACTION_CHOOSER);
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());

		click(activity, R.id.termsOfUseButton);
		click(activity, R.id.privacyPolicyButton);
		List<Intent> links = startedIntents();
		// The chooser lookup above emptied the record, so the list holds only the two link
		// intents, in click order: index 0 is the terms and index 1 is the privacy policy.
		assertEquals(app().getString(R.string.termsOfUseUrl), links.get(0).getDataString());
		assertEquals(app().getString(R.string.privacyPolicyUrl), links.get(1).getDataString());
	}

	/**
	 * The offer layer of the purchase state, and only that one, also after a purchase arrives while
	 * Settings is open.
	 */
	@Test
	public void theOfferFollowsThePurchaseState() throws Exception {
		// bought once, since expired: the default offer
		StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), false);
		Activity activity = launch(true).get();
		click(activity, R.id.settingsButton);
		waitUntil("settings", () -> visible(activity, R.id.restorePurchasesButton));
		assertLayers(activity, View.VISIBLE, View.GONE, View.GONE);

		StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), true);
		// idle(0) runs the queued purchase update, so the already open screen switches its layers
		// without being rebuilt.
		idle(0);
		assertLayers(activity, View.GONE, View.GONE, View.VISIBLE);
	}

	/**
	 * Takes the expected View visibilities in the order default offer, trial, full access; each
	 * call fixes all three, so a layer wrongly left visible fails.
	 */
	private static void assertLayers(Activity activity, int defaultOffer, int trial, int fullAccess) {
		assertEquals(defaultOffer, activity.findViewById(R.id.defaultOfferLayer).getVisibility());
		assertEquals(trial, activity.findViewById(R.id._7DaysForFreeLayer).getVisibility());
		assertEquals(fullAccess, activity.findViewById(R.id.full_access_layer).getVisibility());
	}
}
