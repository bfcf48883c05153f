/*
 * Walks the rate-us prompt end to end. With onboarding completed a day earlier, launching the main
 * screen starts RateUsActivity. Each answer path is then played on a fresh RateUsActivity: the
 * good answer opens the store page, the bad one opens a mail chooser, and the three dismiss
 * buttons only finish the screen. A later launch must not start the prompt again. The tap and
 * shown helpers find views by visibility, because the pager keeps both answer pages alive.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.RateUsActivity;
import com.calravik.lotus.tools.OnboardingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

	@Test
	public void offeredTheDayAfterOnboardingAnsweredAndNotShownAgain() throws Exception {
		OnboardingPrefs.markOnboardingCompleted(app());
		// onboarding was completed yesterday
		app().getSharedPreferences("PREFS_FILE", 0).edit()
				.putLong("RATE_US_ONBOARDING_TIME_PREF", System.currentTimeMillis() - 24L * 3600 * 1000).commit();
		// Empties the intent record before launching, so the RateUsActivity lookup sees only what
		// this launch starts.
		startedIntents();
		Activity main = launch(false).get();
		waitUntil("catalog", () -> visible(main, R.id.tabs));
		Intent rateUs = started(startedIntents(), RateUsActivity.class);
		assertNotNull(rateUs);

		Activity good = Robolectric.buildActivity(RateUsActivity.class, rateUs).setup().get();
		tap(good, R.id.iLikeItButton);
		assertNotNull(shown(good, R.id.answerGoodLayout));
		tap(good, R.id.setFiveStarsButton);
		Intent store = startedAction(startedIntents(), Intent.ACTION_VIEW);
		assertTrue(store.getDataString().contains("com.calravik.lotus"));
		assertTrue(good.isFinishing());

		Activity bad = Robolectric.buildActivity(RateUsActivity.class, RateUsActivity.createIntent(app())).setup().get();
		tap(bad, R.id.notEnoughButton);
		assertNotNull(shown(bad, R.id.answerBadLayout));
		tap(bad, R.id.sendLetterButton);
		Intent mail = startedAction(startedIntents(), Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(bad.isFinishing());

		// The code reaches noButton through iLikeItButton and skipButton through notEnoughButton,
		// while dontWantAnswer is tapped with no answer first; each loop pass needs a new activity
		// because the previous one is finishing.
		for (int button : new int[] {R.id.dontWantAnswer, R.id.noButton, R.id.skipButton}) {
			Activity closing = Robolectric.buildActivity(RateUsActivity.class, RateUsActivity.createIntent(app())).setup().get();
			if (button != R.id.dontWantAnswer) {
				tap(closing, button == R.id.noButton ? R.id.iLikeItButton : R.id.notEnoughButton);
			}
			tap(closing, button);
			assertTrue(closing.isFinishing());
		}

		Activity nextLaunch = launch(true).get();
		waitUntil("catalog", () -> visible(nextLaunch, R.id.tabs));
		// Idles for 500 ms so that any start posted by the launch has run before asserting that no
		// prompt was started.
		idle(500);
		assertNull(started(startedIntents(), RateUsActivity.class));
	}

	/**
	 * Clicks the on-screen copy of the id, then idles 500 ms so queued work such as a page change
	 * runs before the next lookup.
	 */
	private static void tap(Activity activity, int id) {
		shown(activity, id).performClick();
		idle(500);
	}

	/** The pager keeps both pages; the one on screen is the one whose view is shown. */
	private static View shown(Activity activity, int id) {
		return shown(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Depth-first search for the first view with this id for which isShown is true, meaning it and
	 * all its ancestors are visible and attached; it returns null when there is none.
	 */
	private static View shown(View view, int id) {
		if (view.getId() == id && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = shown(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
