// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK, not served): writes its log lines to logcat; no network.
package com.crashlytics.android;

import android.util.Log;

/**
 * Only writes to logcat; Crashlytics keeps log lines for the next crash report.
 */
public class Crashlytics extends io.fabric.sdk.android.Kit {
    public static void log(String message) {
        Log.d("Crashlytics", String.valueOf(message));
    }
}
