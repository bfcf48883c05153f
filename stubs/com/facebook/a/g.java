// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK; reports to a remote service): logs each event; no network.
package com.facebook.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class g {
    /** Names of the events logged so far (purchases as "purchase"), for tests to read. */
    public static final List<String> reported = new ArrayList<>();

    /** activateApp(Context). */
    public static void a(Context context) {
        Log.i("AppEventsLogger", "app activated");
    }

    /** newLogger(Context). */
    public static g b(Context context) {
        return new g();
    }

    /** logPurchase(BigDecimal, Currency). */
    public void a(BigDecimal amount, Currency currency) {
        reported.add("purchase");
        Log.i("AppEventsLogger", "purchase " + amount + " " + currency);
    }

    /** logEvent(String, Bundle). */
    public void a(String eventName, Bundle parameters) {
        reported.add(eventName);
        Log.i("AppEventsLogger", eventName + " " + parameters);
    }
}
