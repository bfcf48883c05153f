/*
 * Keeps one onboarding-completed flag in a private preferences file. The flag reads as false until
 * markOnboardingCompleted stores true.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class OnboardingPrefs {

  private static final String ONBOARDING_COMPLETED_PREF = "ONBOARDING_COMPLETED_PREF";
  private static final String PREFS_FILE = "PREFS_FILE";

  public static boolean isOnboardingCompleted(Context context) {
    SharedPreferences prefs =
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    return prefs.getBoolean(ONBOARDING_COMPLETED_PREF, false);
  }

  public static void markOnboardingCompleted(Context context) {
    // The onboarding day is recorded with RateUsHelper even when the flag was already set.
    RateUsHelper.getInstance(context).recordOnboardingDay();
    SharedPreferences prefs =
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    // commit returns only after the write finishes.
    prefs.edit().putBoolean(ONBOARDING_COMPLETED_PREF, true)
        .commit();
  }
}
