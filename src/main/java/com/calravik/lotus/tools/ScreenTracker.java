/*
 * Holds a weak reference to one activity at a time. attach replaces it, and detach clears it only
 * when the same activity is passed, so a late detach from an old screen does not drop a newer one.
 * Because the reference is weak, the tracked activity can still be collected without a detach.
 */
package com.calravik.lotus.tools;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that shows a tracked screen (onboarding, trial offer, rate us).
 */
public class ScreenTracker {

    private static ScreenTracker instance;

    private WeakReference<Activity> tracked;

    public static ScreenTracker getInstance() {
        if (instance == null) {
            instance = new ScreenTracker();
        }
        return instance;
    }

    public void attach(Activity activity) {
        tracked = new WeakReference<>(activity);
    }

    public void detach(Activity activity) {
        if (tracked != null && tracked.get() == activity) {
            tracked = null;
        }
    }
}
