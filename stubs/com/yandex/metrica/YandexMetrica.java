// Stand-in for com.yandex.metrica.YandexMetrica (Yandex Metrica SDK, not served): logs what it is handed; no network.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ignores the API key and only logs; the Metrica SDK sends reported events to its servers.
 */
public final class YandexMetrica {
    /** Names of the events reported so far, for tests to read. */
    public static final List<String> reported = new ArrayList<>();

    public static void activate(Context context, String apiKey) {
        Log.i("YandexMetrica", "activated");
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i("YandexMetrica", "activity auto tracking enabled");
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        reported.add(eventName);
        Log.i("YandexMetrica", eventName + " " + attributes);
    }
}
