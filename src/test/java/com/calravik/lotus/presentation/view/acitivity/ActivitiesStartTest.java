/*
 * Builds each activity from its own factory intent and checks which fragment fills
 * fragmentContainer and which layers show. MainActivity shows onboarding until OnboardingPrefs
 * records completion, then MainFragment with the catalog in a child container. A trial-offer
 * intent switches it to the trial fragment, which must also come back after recreation.
 * OfferActivity shows the paywall on its trial layer, and RateUsActivity's pager turns to its
 * second page on the good answer. Each controller sits in a try-with-resources block, so it is
 * closed at the end of its block.
 */
package com.calravik.lotus.presentation.view.acitivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calravik.lotus.AppDriver;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.CatalogFragment;
import com.calravik.lotus.presentation.view.fragment.MainFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingTrialOfferFragment;
import com.calravik.lotus.presentation.view.fragment.PaywallFragment;
import com.calravik.lotus.presentation.view.fragment.RateUsPagerFragment;
import com.calravik.lotus.presentation.view.fragment.adapter.RateUsPagerAdapter;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.OnboardingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each activity is created through its own intents and shows its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

	/**
	 * The same application context is passed to OnboardingPrefs and to the factory intents, so
	 * completion recorded here is what the second MainActivity in the same test sees.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Returns the fragment the platform FragmentManager holds in fragmentContainer, or null if
	 * none is there.
	 */
	private static Fragment shown(Activity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	/**
	 * Throws if no view under root has the id, so a missing layer fails the test instead of
	 * passing silently.
	 */
	private static int visibility(View root, int id) {
		return root.findViewById(id).getVisibility();
	}

	@Test
	public void mainActivityShowsOnboardingUntilCompletedThenMainScreen() throws Exception {
		try (ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class,
				MainActivity.createIntent(context, false)).setup()) {
			// Onboarding is not completed in this fresh application, so the first launch must show
			// OnboardingFragment.
			assertTrue(shown(first.get()) instanceof OnboardingFragment);
		}
		OnboardingPrefs.markOnboardingCompleted(context);
		try (ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class,
				MainActivity.createIntent(context, false)).setup()) {
			Fragment main = shown(next.get());
			assertTrue(main instanceof MainFragment);
			// The catalog is a child of MainFragment, so it is looked up through the child manager
			// under mainFragmentContainer, not the activity's manager.
			assertTrue(main.getChildFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof CatalogFragment);
			// the catalog loads in the background, then replaces the loading layer
			View root = main.getView();
			AppDriver.waitUntil("the catalog", () -> visibility(root, R.id.loadingLayout) != View.VISIBLE);
			// Once loading stops being VISIBLE, it must be exactly GONE, not INVISIBLE, and the
			// catalog layer must show in its place.
			assertEquals(View.GONE, visibility(root, R.id.loadingLayout));
			assertEquals(View.VISIBLE, visibility(root, R.id.catalogLayout));
		}
	}

	@Test
	public void mainActivityTurnsFromOnboardingToTheTrialOfferAndSurvivesRecreation() {
		try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				MainActivity.createIntent(context, false)).setup()) {
			// Idles the main looper so the onboarding screen is fully set up before the
			// trial-offer intent arrives.
			shadowOf(Looper.getMainLooper()).idle();
			main.newIntent(MainActivity.createTrialOfferIntent(context));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shown(main.get()) instanceof OnboardingTrialOfferFragment);
			// recreate destroys the activity and builds a new instance; it must restore the trial
			// fragment rather than fall back to onboarding.
			main.recreate();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shown(main.get()) instanceof OnboardingTrialOfferFragment);
		}
	}

	@Test
	public void offerActivityShowsPaywallWithTheTrialOffer() {
		AnalyticsReporter.EventParams params = new AnalyticsReporter.EventParams("settings_screen",
				EventBus.getSubscriptionSku(), -1L, "", -1f);
		try (ActivityController<OfferActivity> offer = Robolectric.buildActivity(OfferActivity.class,
				OfferActivity.createIntent(context, params)).setup()) {
			Fragment paywall = shown(offer.get());
			assertTrue(paywall instanceof PaywallFragment);
			View root = paywall.getView();
			// No purchase is set in this test, so only the trial layer is visible and the default
			// and discount layers are GONE.
			assertEquals(View.VISIBLE, visibility(root, R.id._7DaysForFreeLayer));
			assertEquals(View.GONE, visibility(root, R.id.defaultOfferLayer));
			assertEquals(View.GONE, visibility(root, R.id._60DiscountLayer));
		}
	}

	@Test
	public void rateUsActivityShowsTheQuestionAndMovesToTheGoodAnswer() {
		try (ActivityController<RateUsActivity> rateUs = Robolectric.buildActivity(RateUsActivity.class,
				RateUsActivity.createIntent(context)).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			Fragment pager = shown(rateUs.get());
			assertTrue(pager instanceof RateUsPagerFragment);
			ViewPager viewPager = pager.getView().findViewById(R.id.rateUsViewPager);
			assertEquals(View.VISIBLE, visibility(viewPager, R.id.questionLayout));

			viewPager.findViewById(R.id.iLikeItButton).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The good answer turns the pager from the question on page 0 to page 1.
			assertEquals(1, viewPager.getCurrentItem());
			// Page 1's view is taken from the adapter's fragment; in it the question layer is gone
			// and the good answer shows.
			View answer = ((RateUsPagerAdapter) viewPager.getAdapter()).getItem(1).getView();
			assertEquals(View.GONE, visibility(answer, R.id.questionLayout));
			assertEquals(View.VISIBLE, visibility(answer, R.id.answerGoodLayout));
		}
	}
}
