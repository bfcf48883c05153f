/*
 * Drives the onboarding trial offer inside MainActivity. A trial-offer intent sent to the running
 * main screen shows the offer with its subscription terms and a hidden close button. Activating
 * reports a click and then a cancel, leaving the offer up, and the terms link opens a browser and
 * reports its own event. The close button appears after idling. Closing marks onboarding completed
 * and starts MainActivity, whose intent is fed back to show the catalog. Once onboarding is
 * completed, the same trial-offer intent leads to the catalog instead.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.tools.OnboardingPrefs;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrialOfferTest {

	@After
	public void tearDown() {
		clearStore();
	}

	@Test
	public void offerShowsTermsStartsTheFlowAndClosesToTheCatalog() throws Exception {
		ActivityController<MainActivity> controller = launch(false);
		Activity activity = controller.get();
		// newIntent delivers the intent to the existing activity rather than building a new one.
		controller.newIntent(MainActivity.createTrialOfferIntent(app()));
		waitUntil("trial offer", () -> visible(activity, R.id.daysLabel));
		assertEquals("7 days free", text(activity, R.id.daysLabel));
		assertEquals("Auto-renewable subscription.", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_top));
		assertEquals("More details in the ", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_left));
		assertEquals("terms of use", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_middle));
		assertEquals(".", text(activity, R.id.Autorenewable_subscription_More_details_in_terms_of_use_right));
		// The close button starts hidden, so the user cannot dismiss the offer at once.
		assertFalse(visible(activity, R.id.closeButton));

		click(activity, R.id.activateButton);
		assertTrue(FirebaseAnalytics.reported.contains("purchase_product_trial_clicked"));
		assertEquals("purchase_product_cancelled", FirebaseAnalytics.reported.get(FirebaseAnalytics.reported.size() - 1));
		assertTrue(visible(activity, R.id.daysLabel));

		startedIntents();
		click(activity, R.id.termsOfUseButton);
		Intent browser = startedAction(startedIntents(), Intent.ACTION_VIEW);
		assertEquals(app().getString(R.string.termsOfUseUrl), browser.getDataString());
		assertTrue(FirebaseAnalytics.reported.contains("terms_of_use_in_onboarding_clicked"));

		// Advances the main looper by 4000 ms, after which the close button that was hidden above
		// must be visible.
		idle(4000);
		assertTrue(visible(activity, R.id.closeButton));
		click(activity, R.id.closeButton);
		assertTrue(OnboardingPrefs.isOnboardingCompleted(app()));
		List<Intent> started = startedIntents();
		// Robolectric only records started activities without launching them, so the restart
		// intent is delivered to the same controller by hand.
		controller.newIntent(started(started, MainActivity.class));
		waitUntil("catalog", () -> visible(activity, R.id.tabs));

		// once onboarding is completed, the trial-offer intent shows the catalog
		controller.newIntent(MainActivity.createTrialOfferIntent(app()));
		idle(500);
		waitUntil("catalog again", () -> visible(activity, R.id.tabs));
		assertFalse(visible(activity, R.id.daysLabel));
	}

	/**
	 * Reads a TextView's text as a String; it throws if the id is missing or is not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
