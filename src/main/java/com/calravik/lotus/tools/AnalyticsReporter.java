/*
 * Sends app analytics events to Firebase, Facebook app events and AppsFlyer, and sends first-time
 * or purchase events to Yandex Metrica as well. initialize must run first: it fills the event-name
 * map and sets the static context and loggers that every send path reads. The log methods all lead
 * into dispatchEvent, which can suppress repeats of one-time events, adds the A/B group and days
 * since install to the parameters, derives routing flags, and also reports revenue for completed
 * purchases. reportDailyVisit sends at most one DAILY_VISIT per calendar day, keeping the last day
 * in shared preferences.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.AndroidApplication;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AnalyticsReporter {

	/**
	 * Set by initialize; used for shared preferences, AppsFlyer calls and the package lookup.
	 */
	private static Context appContext;

	/**
	 * Cached yyyy-MM-dd day of the last DAILY_VISIT sent; null until first read from preferences.
	 */
	private static String lastDailyShotDay;

	/**
	 * Parameter keys added to every dispatched event.
	 */
	private static String dayOffsetKey = "first_launch_day_offset";
	private static String abGroupKey = "ab_group";

	/**
	 * Optional details turned into event parameters by logEventWithDetailsAndParams; empty
	 * strings, negative picture ids and non-positive prices are left out.
	 */
	public static class EventParams implements Serializable {
		public String screenId;
		public final String productId;
		public final Long pictureId;
		public final String paletteName;
		public float price;

		public EventParams(
			String screenId,
			String productId,
			Long pictureId,
			String paletteName, float price
		) {
			this.screenId = screenId;
			this.productId = productId;
			this.pictureId = pictureId;
			this.paletteName = paletteName;
			this.price = price;
		}
	}

	/**
	 * Sends an event with no extra parameters; passing OneTimeEvent in flags makes it go out once,
	 * remembered in shared preferences.
	 */
	public static void logEvent(int flags, EventType eventType) {
		dispatchEvent(flags, eventType, new HashMap<>());
	}

	/**
	 * Created in initialize; used both for regular events and for purchase revenue.
	 */
	static AppEventsLogger facebookLogger;

	public static void logEventWithDetails(EventType eventType, EventParams eventDetails) {
		logEventWithDetailsAndParams(eventType, eventDetails, new HashMap<>());
	}

	/**
	 * Copies the set fields of eventDetails into params under fixed keys and dispatches with no
	 * flags, so one-time suppression never applies on this path. The caller's map is changed in
	 * place. Example: screenId "editor", pictureId -1, price 0 adds only screen_id.
	 */
	public static void logEventWithDetailsAndParams(
			EventType eventType,
			EventParams eventDetails,
			Map<String, Object> params) {
		if (eventDetails != null) {
			if (!TextUtils.isEmpty(eventDetails.screenId)) {
				params.put("screen_id", eventDetails.screenId);
			}
			if (!TextUtils.isEmpty(eventDetails.productId)) {
				params.put("product_id", eventDetails.productId);
			}
			if (eventDetails.pictureId >= 0) {
				params.put("picture_id", eventDetails.pictureId);
			}
			if (!TextUtils.isEmpty(eventDetails.paletteName)) {
				params.put("palette_name", eventDetails.paletteName);
			}
			if (eventDetails.price > 0) {
				params.put("price", eventDetails.price);
			}
		}
		dispatchEvent(0, eventType, params);
	}

	/**
	 * Looks up the event's string name, applies one-time suppression, enriches params, derives
	 * routing flags and forwards to each backend. Needs initialize to have run. The params map is
	 * changed in place and the same map goes to every backend.
	 */
	public static void dispatchEvent(int flags, EventType eventType, Map<String, Object> params) {
		String eventName = eventNames.get(eventType);
		// The one-time check has two levels: the in-memory set stops repeats within a process, and
		// the boolean preference keyed by the event name stops repeats after a restart. The
		// preference is committed before any backend call, so the event counts as sent from then
		// on.
		if ((flags & OneTimeEvent) != 0) {
			if (sentOnceEvents.contains(eventType)) {
				return;
			}
			sentOnceEvents.add(eventType);
			SharedPreferences sp = appContext.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
			if (sp.getBoolean(eventName, false)) {
				return;
			}
			sp.edit().putBoolean(eventName, true).commit();
		}
		// Every dispatched event carries the A/B group (0 or 1) and the day offset since install
		// (-1 if unknown).
		params.put(abGroupKey, AbGroupHelper.getAbGroup(appContext));
		params.put(dayOffsetKey, daysSinceFirstInstall());
		// Routing flags come from the event type, so callers need not pass them; caller bits are
		// kept because the helpers only OR in new bits.
		flags = addFirstTimeFlag(flags, eventType);
		flags = addPurchaseFlag(flags, eventType);

		// only first-time and purchase events go to Yandex
		if ((flags & FirstTimeEvent) != 0 || (flags & PurchaseEvent) != 0) {
			logYandexEvent(eventName, params);
		}
		logFirebaseEvent(eventName, params);

		logFacebookEvent(eventName, params);
		logAppsFlyerEvent(eventName, params);

		// Completed purchases are also reported as revenue, which relies on a Float under "price",
		// supplied by logEventWithDetailsAndParams when the price is positive.
		switch (eventType) {
		case PURCHASE_PRODUCT:
		case PURCHASE_PRODUCT_TRIAL:
			reportPurchase(eventType, params);
			break;
		default:
			break;
		}
	}

	/**
	 * Reports revenue in USD to Facebook and as af_purchase to AppsFlyer. Without a price both are
	 * skipped; a missing product or screen id is logged and sent as "not set".
	 */
	private static void reportPurchase(EventType eventType, Map<String, Object> params) {
		// The cast expects the value to have been stored as a Float, as EventParams.price is.
		Float price = (Float) params.get("price");
		if (price == null) {
			LotusLog.logError("price is null!! on purchase report");
			return;
		}
		facebookLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("USD"));
		String eventName = eventNames.get(eventType);
		Map<String, Object> appsFlyerParams = new HashMap<>();
		appsFlyerParams.put("af_revenue", price);
		String productId = (String) params.get("product_id");
		if (productId == null) {
			LotusLog.logError("product_id is not set");
			productId = "not set";
		}
		appsFlyerParams.put("af_content_id", productId);
		String screenId = (String) params.get("screen_id");
		if (screenId == null) {
			LotusLog.logError("screen_id is not set");
			screenId = "not set";
		}
		appsFlyerParams.put("screen_id", screenId);
		appsFlyerParams.put("af_currency", "USD");
		AppsFlyerLib.getInstance().trackEvent(appContext, "af_purchase", appsFlyerParams);
	}
	/**
	 * Marks onboarding and first-visit events as first-time, which routes them to Yandex.
	 */
	static private int addFirstTimeFlag(int flags, EventType eventType) {
		switch (eventType) {
		case ONBOARDING_FIRST_SCREEN:
		case ONBOARDING_OFFER_SCREEN:
		case CATALOG_SCREEN_FIRST_TIME:
		case EDITOR_SCREEN_FIRST_TIME:
		case EDITOR_PAINT_FIRST_TIME:
		case TERMS_OF_USE_IN_ONBOARDING_CLICKED:
			flags |= FirstTimeEvent;
			break;
		default:
			break;
		}
		return flags;
	}

	/**
	 * Marks purchase screen, click, completion and cancel events, which routes them to Yandex.
	 */
	static private int addPurchaseFlag(int flags, EventType eventType) {
		switch (eventType) {
		case PURCHASE_PRODUCT:
		case PURCHASE_PRODUCT_TRIAL:
		case PURCHASE_PRODUCT_SCREEN:
		case PURCHASE_PRODUCT_TRIAL_SCREEN:
		case PURCHASE_PRODUCT_CLICKED:
		case PURCHASE_PRODUCT_TRIAL_CLICKED:
		case PURCHASE_PRODUCT_CANCELLED:
			flags |= PurchaseEvent;
			break;
		default:
			break;
		}
		return flags;
	}

	/**
	 * Sends DAILY_VISIT at most once per local calendar day. The in-memory day spares a
	 * preferences read on repeat calls the same day; only when it is null, on the first call in a
	 * process, is the stored day read, so a visit already sent today before a restart is not
	 * repeated. Example: stored day equals today, so it is cached and the method returns; stored
	 * day is yesterday, so today is committed and the event sent.
	 */
	public static void reportDailyVisit() {
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
		if (lastDailyShotDay == null || !lastDailyShotDay.equals(today)) {
			SharedPreferences sp = appContext.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
			if (lastDailyShotDay == null) {
				lastDailyShotDay = sp.getString("DAILY_SHOT_DAY_PREFERENCE", null);
				if (lastDailyShotDay != null && lastDailyShotDay.equals(today)) {
					// already made shot for today
					return;
				}
			}
			lastDailyShotDay = today;
			sp.edit().putString("DAILY_SHOT_DAY_PREFERENCE", lastDailyShotDay).commit();
			logEvent(0, EventType.DAILY_VISIT);
		}
	}

	/**
	 * Filled by initialize; a type with no entry yields a null event name.
	 */
	private static Map<EventType, String> eventNames = new HashMap<>();

	private static void logFirebaseEvent(String eventName, Map<String, Object> params) {
		firebaseAnalytics.logEvent(eventName, toBundle(params));
	}

	private static FirebaseAnalytics firebaseAnalytics;

	private static void logFacebookEvent(String eventName, Map<String, Object> params) {
		facebookLogger.logEvent(eventName, toBundle(params));
	}

	/**
	 * Converts each value by its runtime type into the matching Bundle put; values of other types
	 * are logged and left out of the bundle.
	 */
	private static Bundle toBundle(Map<String, Object> parameters) {
		Bundle bundle = new Bundle();
		for (String key : parameters.keySet()) {
			Object value = parameters.get(key);
			if (value instanceof Integer) {
				bundle.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				bundle.putLong(key, (Long) value);
			} else if (value instanceof String) {
				bundle.putString(key, (String) value);
			} else if (value instanceof Float) {
				bundle.putFloat(key, (Float) value);
			} else if (value instanceof Double) {
				bundle.putDouble(key, (Double) value);
			} else {
				LotusLog.logError("argument " + key + " not handled of type: "
					+ value.getClass().getName());
			}
		}
		return bundle;
	}

	/**
	 * Yandex receives the raw map rather than a Bundle.
	 */
	private static void logYandexEvent(String eventName, Map<String, Object> params) {
		YandexMetrica.reportEvent(eventName, params);
	}

	private static void logAppsFlyerEvent(String eventName, Map<String, Object> params) {
		AppsFlyerLib.getInstance().trackEvent(appContext, eventName, params);
	}

	/**
	 * Each constant needs a name registered in initialize; the flag helpers list which ones count
	 * as first-time or purchase events.
	 */
	public enum EventType {
		ONBOARDING_FIRST_SCREEN,
		ONBOARDING_OFFER_SCREEN,
		CATALOG_SCREEN_FIRST_TIME,
		EDITOR_SCREEN_FIRST_TIME,
		EDITOR_PAINT_FIRST_TIME,
		TERMS_OF_USE_IN_ONBOARDING_CLICKED,
		PURCHASE_PRODUCT,
		PURCHASE_PRODUCT_TRIAL,
		PURCHASE_PRODUCT_SCREEN,
		PURCHASE_PRODUCT_TRIAL_SCREEN,
		PURCHASE_PRODUCT_CLICKED,
		PURCHASE_PRODUCT_TRIAL_CLICKED,
		PURCHASE_PRODUCT_CANCELLED,
		EDITOR_SHARE_CLICKED,
		SHARING_OVER_FACEBOOK,
		RATE_US_QUESTION_SCREEN,
		RATE_US_GOOD_ANSWER_QUESTION,
		RATE_US_BAD_ANSWER_SCREEN,
		RATE_US_FIVE_STARS_CLICKED,
		RATE_US_WRITE_LETTER_CLICKED,
		DAILY_VISIT,
		CATEGORY_CHOSEN,
		IMAGE_CHOSEN,
		MY_PICTURE_ADDED_NEW_FIRST_TIME,
		MY_PICTURE_ADDED_NEW,
		MY_PICTURE_DELETE,
		SETTINGS_WRITE_SUPPORT,
		SETTINGS_WRITE_SUPPORT_SENT,
		SETTINGS_RESTORE_PURCHASES,
		SETTINGS_TERMS_OF_USE_CLICKED,
		SETTINGS_PRIVACY_POLICY_CLICKED,
		EDITOR_10_LIMIT_REACHED,
		EDITOR_30_LIMIT_REACHED,
		EDITOR_SET_GRADIENT_MODE,
		EDITOR_SET_FILL_MODE,
		ERROR_BILLING_SUBSCRIBE_NOT_SUPPORTED,
		ERROR_BILLING_CLIENT_LAUNCH_FLOW_ERROR,
		ERROR_PURCHASE_PRODUCT_ITEM_ALREADY_OWNED,
		ERROR_BILLING_CLIENT_PURCHASES_UPDATED_PRODUCT,
		ERROR_BILLING_CLIENT_PURCHASES_UPDATED_PRODUCT_TRIAL,
		ERROR_BILLING_CLIENT_QUERY_PURCHASES,
	}

	/**
	 * Must be called once before any logging. Registers the event names, stores the context, and
	 * sets up Firebase, Facebook with app event activation, and AppsFlyer.
	 */
	public static void initialize(Context context) {
		eventNames.put(EventType.ONBOARDING_FIRST_SCREEN, "onboarding_first_screen");
		eventNames.put(EventType.ONBOARDING_OFFER_SCREEN, "onboarding_offer_screen");
		eventNames.put(EventType.CATALOG_SCREEN_FIRST_TIME, "catalog_screen_first_time");
		eventNames.put(EventType.EDITOR_SCREEN_FIRST_TIME, "editor_screen_first_time");
		eventNames.put(EventType.EDITOR_PAINT_FIRST_TIME, "editor_paint_first_time");
		eventNames.put(EventType.TERMS_OF_USE_IN_ONBOARDING_CLICKED, "terms_of_use_in_onboarding_clicked");
		eventNames.put(EventType.PURCHASE_PRODUCT, "purchase_product");
		eventNames.put(EventType.PURCHASE_PRODUCT_TRIAL, "purchase_product_trial");
		eventNames.put(EventType.PURCHASE_PRODUCT_SCREEN, "purchase_product_screen");
		eventNames.put(EventType.PURCHASE_PRODUCT_TRIAL_SCREEN, "purchase_product_trial_screen");
		eventNames.put(EventType.PURCHASE_PRODUCT_CLICKED, "purchase_product_clicked");
		eventNames.put(EventType.PURCHASE_PRODUCT_TRIAL_CLICKED, "purchase_product_trial_clicked");
		eventNames.put(EventType.PURCHASE_PRODUCT_CANCELLED, "purchase_product_cancelled");
		eventNames.put(EventType.ERROR_PURCHASE_PRODUCT_ITEM_ALREADY_OWNED, "purchase_product_item_already_owned");
		eventNames.put(EventType.EDITOR_SHARE_CLICKED, "editor_share_clicked");
		eventNames.put(EventType.SHARING_OVER_FACEBOOK, "sharing_over_facebook");
		eventNames.put(EventType.RATE_US_QUESTION_SCREEN, "rate_us_question_screen");
		eventNames.put(EventType.RATE_US_GOOD_ANSWER_QUESTION, "rate_us_good_answer_screen");
		eventNames.put(EventType.RATE_US_BAD_ANSWER_SCREEN, "rate_us_bad_answer_screen");
		eventNames.put(EventType.RATE_US_FIVE_STARS_CLICKED, "rate_us_five_stars_clicked");
		eventNames.put(EventType.RATE_US_WRITE_LETTER_CLICKED, "rate_us_write_letter_clicked");
		eventNames.put(EventType.DAILY_VISIT, "daily_visit");
		eventNames.put(EventType.CATEGORY_CHOSEN, "category_chosen");
		eventNames.put(EventType.IMAGE_CHOSEN, "image_chosen");
		eventNames.put(EventType.MY_PICTURE_ADDED_NEW_FIRST_TIME, "my_picture_added_new_first_time");
		eventNames.put(EventType.MY_PICTURE_ADDED_NEW, "my_picture_added_new");
		eventNames.put(EventType.MY_PICTURE_DELETE, "my_picture_deleted");
		eventNames.put(EventType.SETTINGS_WRITE_SUPPORT, "settings_write_support_clicked");
		eventNames.put(EventType.SETTINGS_WRITE_SUPPORT_SENT, "settings_write_support_sent");
		eventNames.put(EventType.SETTINGS_RESTORE_PURCHASES, "settings_restore_purchases");
		eventNames.put(EventType.SETTINGS_TERMS_OF_USE_CLICKED, "settings_terms_of_use_clicked");
		eventNames.put(EventType.SETTINGS_PRIVACY_POLICY_CLICKED, "settings_privacy_policy_clicked");
		eventNames.put(EventType.EDITOR_10_LIMIT_REACHED, "editor_10_limit_reached");
		eventNames.put(EventType.EDITOR_30_LIMIT_REACHED, "editor_30_limit_reached");
		eventNames.put(EventType.EDITOR_SET_GRADIENT_MODE, "editor_set_gradient_mode");
		eventNames.put(EventType.EDITOR_SET_FILL_MODE, "editor_set_fill_mode");
		eventNames.put(EventType.ERROR_BILLING_SUBSCRIBE_NOT_SUPPORTED, "error_billing_subscribe_not_supported");
		eventNames.put(EventType.ERROR_BILLING_CLIENT_LAUNCH_FLOW_ERROR, "error_billing_client_launch_flow_error");
		eventNames.put(EventType.ERROR_PURCHASE_PRODUCT_ITEM_ALREADY_OWNED, "error_purchase_product_already_owned");
		eventNames.put(EventType.ERROR_BILLING_CLIENT_PURCHASES_UPDATED_PRODUCT, "error_billing_client_purchases_updated_product");
		eventNames.put(EventType.ERROR_BILLING_CLIENT_PURCHASES_UPDATED_PRODUCT_TRIAL, "error_billing_client_purchases_updated_product_trial");
		eventNames.put(EventType.ERROR_BILLING_CLIENT_QUERY_PURCHASES, "error_billing_client_query_purchases");

		appContext = context;
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);

		FacebookSdk.sdkInitialize(context, null);

		AppEventsLogger.activateApp(context);
		facebookLogger = AppEventsLogger.newLogger(context);

		initAppsFlyer(context);
	}

	/**
	 * Event types already sent with OneTimeEvent in this process.
	 */
	private static Set<EventType> sentOnceEvents = new HashSet<>();

	/**
	 * Initialises AppsFlyer with the key from string resources and starts tracking; the
	 * application context is cast to AndroidApplication, so it must be that class.
	 */
	private static void initAppsFlyer(Context context) {
		new AppsFlyerConversionListener() {
			@Override public void onInstallConversionDataLoaded(Map<String, String> map) { }

			@Override public void onInstallConversionFailure(String error) { }

			@Override public void onAppOpenAttribution(Map<String, String> attributionData) { }

			@Override public void onAttributionFailure(String error) { }
		};
		String appsFlyerDevKey = context.getResources().getString(R.string.appsFlyerApiKey);
		AppsFlyerLib.getInstance().init(appsFlyerDevKey, null, context.getApplicationContext());
		AndroidApplication application = (AndroidApplication) context.getApplicationContext();
		AppsFlyerLib.getInstance().startTracking(application);
	}

	/**
	 * Returns whole days since the install day, or -1 if it cannot be found. The day comes from
	 * preferences or, on first use, from the last-modified time of the installed APK, formatted as
	 * yyyy-MM-dd and stored. Example: the install day parses to local midnight and now is 50 hours
	 * later, so 180000000 / 86400000 = 2.
	 */
	private static int daysSinceFirstInstall() {
		if (dayOfFirstInstall == null) {
			SharedPreferences sp = appContext.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
			dayOfFirstInstall = sp.getString("DAY_OF_FIRST_INSTALL", null);
			if (dayOfFirstInstall == null) {
				try {
					PackageManager manager = appContext.getPackageManager();
					ApplicationInfo info = manager.getApplicationInfo("com.calravik.lotus", 0);
					String apkPath = info.sourceDir;
					File file = new File(apkPath);
					long timestamp = file.lastModified();
					Date lastModDate = new Date(timestamp);
					dayOfFirstInstall = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastModDate);
					sp.edit().putString("DAY_OF_FIRST_INSTALL", dayOfFirstInstall).commit();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached when the package lookup failed and left no install day.
		if (dayOfFirstInstall == null) {
			return -1;
		}
		Date date = new Date();
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
		// The same calendar day returns 0 without parsing.
		if (dayOfFirstInstall.equals(today)) {
			return 0;
		}
		long installDayMillis = new SimpleDateFormat("yyyy-MM-dd").parse(dayOfFirstInstall, new ParsePosition(0)).getTime();
		long nowMillis = date.getTime();
		return (int) ((nowMillis - installDayMillis) / DateUtils.DAY_IN_MILLIS);
	}

	/**
	 * Cached install day as yyyy-MM-dd; null until first computed.
	 */
	private static String dayOfFirstInstall;

	/**
	 * Bit flags: callers pass OneTimeEvent, while FirstTimeEvent and PurchaseEvent are added
	 * inside dispatchEvent to choose Yandex routing.
	 */
	private final static int OneTimeEvent = 1;
	private final static int FirstTimeEvent = 1 << 1;
	private final static int PurchaseEvent = 1 << 2;
}
