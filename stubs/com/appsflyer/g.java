// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK, not served): logs what it is handed; no network.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class g {
    /** Names of the events tracked so far, for tests to read. */
    public static final List<String> reported = new ArrayList<>();
    private static final g instance = new g();

    /** getInstance(). */
    public static g c() {
        return instance;
    }

    /** init(String devKey, AppsFlyerConversionListener, Context). */
    public void a(String devKey, e_2 listener, Context context) {
        Log.i("AppsFlyer", "initialized");
    }

    /** startTracking(Application). */
    public void a(Application application) {
        Log.i("AppsFlyer", "tracking started");
    }

    /** trackEvent(Context, String, Map). */
    public void a(Context context, String eventName, Map<String, Object> eventValues) {
        reported.add(eventName);
        Log.i("AppsFlyer", eventName + " " + eventValues);
    }
}
