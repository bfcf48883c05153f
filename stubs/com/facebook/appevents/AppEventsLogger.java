// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK; reports to a remote service): logs each event; no network.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Events go only to logcat and the reported list; the SDK's logger queues them and sends them to
 * Facebook.
 */
public class AppEventsLogger {
    /** Names of the events logged so far (purchases as "purchase"), for tests to read. */
    public static final List<String> reported = new ArrayList<>();

    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "app activated");
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        reported.add("purchase");
        Log.i("AppEventsLogger", "purchase " + amount + " " + currency);
    }

    public void logEvent(String eventName, Bundle parameters) {
        reported.add(eventName);
        Log.i("AppEventsLogger", eventName + " " + parameters);
    }
}
