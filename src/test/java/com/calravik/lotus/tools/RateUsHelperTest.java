/*
 * Walks RateUsHelper's rate-us offer through its states using the application's shared
 * preferences. The day it becomes due is reached by writing an older onboarding time straight into
 * the preferences rather than by waiting.
 */
package com.calravik.lotus.tools;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RateUsHelperTest {

	/**
	 * Offered on a day after the day onboarding was completed, until it is marked shown.
	 */
	@Test
	public void offeredFromTheDayAfterOnboardingUntilShown() {
		Context context = RuntimeEnvironment.getApplication();
		RateUsHelper helper = RateUsHelper.getInstance(context);
		assertFalse(helper.shouldShowRateUs());

		OnboardingPrefs.markOnboardingCompleted(context);
		assertFalse(helper.shouldShowRateUs());

		// onboarding completed one day earlier
		context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).edit()
				.putLong("RATE_US_ONBOARDING_TIME_PREF", System.currentTimeMillis() - 24L * 60 * 60 * 1000).commit();
		// The onboarding time was set back 86,400,000 ms (24 × 60 × 60 × 1000), and commit()
		// writes it synchronously so this read sees it.
		assertTrue(helper.shouldShowRateUs());

		helper.markRateUsShown();
		assertFalse(RateUsHelper.getInstance(context).shouldShowRateUs());
	}
}
