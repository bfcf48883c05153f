// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK, not served): logs what it is handed; no network.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    /** Names of the events tracked so far, for tests to read. */
    public static final List<String> reported = new ArrayList<>();
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        // Ignores devKey and listener; the SDK calls the listener with conversion data, this stub
        // never does.
        Log.i("AppsFlyer", "initialized");
    }

    public void startTracking(Application application) {
        Log.i("AppsFlyer", "tracking started");
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        reported.add(eventName);
        Log.i("AppsFlyer", eventName + " " + eventValues);
    }
}
