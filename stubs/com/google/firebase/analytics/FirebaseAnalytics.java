// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served): logs each event; no network.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Events only reach logcat and reported, unlike Firebase, which checks event names and uploads
 * events.
 */
public final class FirebaseAnalytics {
    /** Names of the events logged so far, for tests to read. */
    public static final List<String> reported = new ArrayList<>();
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        reported.add(name);
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
