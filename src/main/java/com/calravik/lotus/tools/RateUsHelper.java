/*
 * Decides when to offer rate-us from two preference entries: the moment onboarding was recorded
 * and a shown flag. shouldShowRateUs compares local calendar days, so the offer is due on any
 * later day until markRateUsShown sets the flag. The other methods start the rate-us activity or
 * the store listing.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calravik.lotus.presentation.view.acitivity.RateUsActivity;

import java.util.TimeZone;

/**
 * Decides when the rate-us screen is offered: on a day after the day onboarding was completed,
 * until it is marked shown.
 */
public class RateUsHelper {

    private static final String PREFS_FILE = "PREFS_FILE";
    private static final String ONBOARDING_TIME_PREF = "RATE_US_ONBOARDING_TIME_PREF";
    private static final String RATE_US_SHOWN_PREF = "RATE_US_SHOWN_PREF";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Context context;

    private RateUsHelper(Context context) {
        // Keeps the application context, so no activity is held by the helper.
        this.context = context.getApplicationContext();
    }

    // all state is in the preferences, so a fresh helper is as good as a shared one
    public static RateUsHelper getInstance(Context context) {
        return new RateUsHelper(context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    // the local calendar day of a moment
    private static long dayOf(long millis) {
        // Adds the zone offset for that moment before dividing, so days break at local midnight.
        // Example: in UTC+2, 23:30 UTC is 01:30 local time and falls in the next day.
        return (millis + TimeZone.getDefault().getOffset(millis)) / DAY_MS;
    }

    public void recordOnboardingDay() {
        // commit writes synchronously, so a check right after sees the value. Each call overwrites
        // the stored time and moves the start day.
        prefs().edit().putLong(ONBOARDING_TIME_PREF, System.currentTimeMillis()).commit();
    }

    public boolean shouldShowRateUs() {
        SharedPreferences prefs = prefs();
        // Never offered without a recorded onboarding, or once it has been shown.
        if (!prefs.contains(ONBOARDING_TIME_PREF) || prefs.getBoolean(RATE_US_SHOWN_PREF, false)) {
            return false;
        }
        // Strictly greater: onboarding at 23:50 and a check at 00:10 the next local day offers it,
        // while a check on the same day never does.
        return dayOf(System.currentTimeMillis()) > dayOf(prefs.getLong(ONBOARDING_TIME_PREF, 0));
    }

    public void openRateUsScreen() {
        context.startActivity(RateUsActivity.createIntent(context));
    }

    public void markRateUsShown() {
        prefs().edit().putBoolean(RATE_US_SHOWN_PREF, true).commit();
    }

    public void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required because the start comes from the application context, not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
