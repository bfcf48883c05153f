// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK, not served): writes its log lines to logcat; no network.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics extends c.a.a.a.i {
    public static void log(String message) {
        Log.d("Crashlytics", String.valueOf(message));
    }
}
