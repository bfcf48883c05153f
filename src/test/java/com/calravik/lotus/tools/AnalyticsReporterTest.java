/*
 * Checks which analytics events reach which SDK stub. Each stub records event names in its static
 * reported list, and the @Before empties these lists together with AnalyticsReporter's in-memory
 * set of one-time events. The test logs one ordinary event, one one-time event three times with a
 * simulated restart before the third, and one purchase with details. It then compares every SDK's
 * list.
 */
package com.calravik.lotus.tools;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Set;

/** AnalyticsReporter (initialised by the application's onCreate) routes each event to the SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    @Before
    public void forgetEarlierEvents() throws Exception {
        // The lists are static, so they are emptied before each test to hold only its own events.
        FirebaseAnalytics.reported.clear();
        AppEventsLogger.reported.clear();
        AppsFlyerLib.reported.clear();
        YandexMetrica.reported.clear();
        forgetOneTimeEventsInMemory();
    }

    @Test
    public void routesEventsToTheSdksAndSendsOneTimeEventsOncePerInstall() throws Exception {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.SETTINGS_WRITE_SUPPORT);
        AnalyticsReporter.logEvent(1, AnalyticsReporter.EventType.EDITOR_PAINT_FIRST_TIME);
        // The repeat is dropped, so the one-time event appears only once in each list.
        AnalyticsReporter.logEvent(1, AnalyticsReporter.EventType.EDITOR_PAINT_FIRST_TIME);
        // As after a restart: only the install's preferences remember the one-time event.
        forgetOneTimeEventsInMemory();
        // Still dropped, because only the in-memory set was cleared.
        AnalyticsReporter.logEvent(1, AnalyticsReporter.EventType.EDITOR_PAINT_FIRST_TIME);
        AnalyticsReporter.logEventWithDetails(AnalyticsReporter.EventType.PURCHASE_PRODUCT,
                new AnalyticsReporter.EventParams("paywall", "sku", -1L, "", 4.99f));

        // Firebase gets the three names. Facebook and AppsFlyer each also get their own purchase
        // event for PURCHASE_PRODUCT. Yandex gets neither the settings event nor that extra event.
        assertEquals(asList("settings_write_support_clicked", "editor_paint_first_time", "purchase_product"),
                FirebaseAnalytics.reported);
        assertEquals(asList("settings_write_support_clicked", "editor_paint_first_time", "purchase_product",
                "purchase"), AppEventsLogger.reported);
        assertEquals(asList("settings_write_support_clicked", "editor_paint_first_time", "purchase_product",
                "af_purchase"), AppsFlyerLib.reported);
        assertEquals(asList("editor_paint_first_time", "purchase_product"), YandexMetrica.reported);
    }

    private static void forgetOneTimeEventsInMemory() throws Exception {
        // The field is private and static, so it is opened by reflection and read with get(null);
        // clearing it leaves the stored preferences untouched.
        Field field = AnalyticsReporter.class.getDeclaredField("sentOnceEvents");
        field.setAccessible(true);
        ((Set<?>) field.get(null)).clear();
    }
}
