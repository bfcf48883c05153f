/*
 * Walks the first-launch onboarding of MainActivity page by page, checking the five dots, each
 * page's title and button label, the back control and the page-specific animation layers.
 * Finishing the last page creates the lotus database and starts MainActivity in trial offer mode.
 * Closing the offer marks onboarding complete and leads to the catalog, and a later launch skips
 * onboarding entirely. The store is cleared after each test, so the next one starts as a first
 * launch.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.tools.OnboardingPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
	/**
	 * One dot per page, indexed by page number. Only the current page's dot may show
	 * circle_highlight.
	 */
	private static final int[] DOTS = {R.id.onboardingDot0, R.id.onboardingDot1, R.id.onboardingDot2,
			R.id.onboardingDot3, R.id.onboardingDot4};

	@After
	public void tearDown() {
		// Runs after every test, so state this test leaves behind, such as completed onboarding,
		// is not seen by later tests.
		clearStore();
	}

	@Test
	public void firstLaunchRunsThroughThePagesToTheCatalog() throws Exception {
		ActivityController<MainActivity> controller = launch(false);
		Activity activity = controller.get();
		awaitPage(activity, 0, R.string.new_onboarding_text_1, R.string.Start);
		assertTrue(visible(activity, R.id.logoAnimationLayer));
		// The first page shows the logo animation and has no back control.
		assertFalse(visible(activity, R.id.stripesBackButtonLayout));

		click(activity, R.id.startButton);
		awaitPage(activity, 1, R.string.new_onboarding_text_2, R.string.Next);
		assertFalse(visible(activity, R.id.logoAnimationLayer));
		assertTrue(visible(activity, R.id.stripesBackButtonLayout));
		// Going back from page 1 returns to page 0 and shows the logo layer again.
		click(activity, R.id.stripesBackButtonLayout);
		awaitPage(activity, 0, R.string.new_onboarding_text_1, R.string.Start);
		assertTrue(visible(activity, R.id.logoAnimationLayer));

		click(activity, R.id.startButton);
		awaitPage(activity, 1, R.string.new_onboarding_text_2, R.string.Next);
		click(activity, R.id.startButton);
		awaitPage(activity, 2, R.string.new_onboarding_text_3, R.string.Paint);
		assertTrue(visible(activity, R.id.paintAnimationLayer));
		click(activity, R.id.startButton);
		awaitPage(activity, 3, R.string.new_onboarding_text_4, R.string.Next);
		assertFalse(visible(activity, R.id.paintAnimationLayer));
		// Page 3 may show either of two layers, so the test accepts either one.
		assertTrue(visible(activity, R.id.myPicturesNormalAnimationLayer) || visible(activity, R.id.myPicturesTallAnimationLayer));

		startedIntents();
		click(activity, R.id.startButton);
		// Pressing the last page's button must already have created the lotus database.
		assertTrue(app().getDatabasePath("lotus").exists());
		Intent trialOffer = started(startedIntents(), MainActivity.class);
		assertTrue(trialOffer.getBooleanExtra(MainActivity.INTENT_EXTRA_PARAM_TRIAL_OFFER_MODE, false));
		// After the last page, the fifth dot is still the highlighted one.
		assertTrue(showsDrawable(activity.findViewById(DOTS[4]), R.drawable.circle_highlight));
		controller.newIntent(trialOffer);
		waitUntil("trial offer", () -> visible(activity, R.id.closeButton));
		click(activity, R.id.closeButton);
		// Onboarding is recorded as complete by the time the trial offer has been closed.
		assertTrue(OnboardingPrefs.isOnboardingCompleted(app()));
		controller.newIntent(started(startedIntents(), MainActivity.class));
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
		controller.pause().stop().destroy();

		Activity nextLaunch = launch(false).get();
		waitUntil("catalog on the next launch", () -> visible(nextLaunch, R.id.tabs));
		// On the second launch the catalog appears directly and the onboarding title is not
		// visible.
		assertFalse(visible(nextLaunch, R.id.onboardingTitle));
	}

	private static void awaitPage(Activity activity, int page, int title, int buttonLabel) throws Exception {
		// Waits until both hold: the start button is clickable and the target dot is highlighted.
		// This keeps the page checks from running while a page change is still in progress.
		waitUntil("page " + page, () -> activity.findViewById(R.id.startButton).isClickable()
				&& showsDrawable(activity.findViewById(DOTS[page]), R.drawable.circle_highlight));
		for (int i = 0; i < DOTS.length; i++) {
			// For every dot, being highlighted must match being this page's dot, so exactly one
			// dot is highlighted.
			assertEquals(i == page, showsDrawable(activity.findViewById(DOTS[i]), R.drawable.circle_highlight));
		}
		assertEquals(app().getString(title), ((TextView) activity.findViewById(R.id.onboardingTitle)).getText().toString());
		assertEquals(app().getString(buttonLabel), ((TextView) activity.findViewById(R.id.startButtonTitle)).getText().toString());
	}
}
