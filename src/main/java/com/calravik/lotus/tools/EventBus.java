/*
 * Keeps two purchase flags, an active subscription and trial eligibility, and feeds them from
 * StoreBillingService callbacks. init creates the service once and queries it. Both query answers
 * and change reports go through update, which replaces the flags and then notifies every listener.
 * getOffer derives the offer from the two flags. launchPurchaseFlow logs analytics around the
 * service call and re-queries when the item is already owned.
 */
package com.calravik.lotus.tools;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import store.billing.StoreBillingService;

/**
 * The purchase hub over the store's billing service. Until init has connected it, the state is
 * unpaid and trial-eligible and no purchase flow starts. Listeners are called on the main thread.
 */
public class EventBus implements StoreBillingService.Listener {

	public enum PurchaseOffer {
		DISCOUNT_7_DAYS_FREE,
		DEFAULT_OFFER,
		FULL_VERSION
	}

	public interface PurchaseListener {
		/** A purchase became active. */
		default void onFullAccessGranted() {
		}

		/** The billing service answered a query or reported a change. */
		default void onPurchasesUpdated() {
		}
	}

	private static final String SUBSCRIPTION_SKU = "com.calravik.lotus.full_access";
	private static final float FULL_PRICE = 4.99f;
	/**
	 * Created on the first getInstance call; the lock covers creation only.
	 */
	private static EventBus instance;

	/**
	 * Copy-on-write, so update can loop over listeners while one adds or removes itself.
	 */
	private final List<PurchaseListener> listeners = new CopyOnWriteArrayList<>();
	/**
	 * Null until init; every method that uses it checks for null first.
	 */
	private StoreBillingService billing;
	private boolean activePurchase;
	/**
	 * Starts true, so the trial is offered until a purchase history containing the SKU arrives.
	 */
	private boolean trialEligible = true;

	public static synchronized EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	public static String getSubscriptionSku() {
		return SUBSCRIPTION_SKU;
	}

	public static float getFullPrice() {
		return FULL_PRICE;
	}

	/**
	 * Connects once and asks for the purchases; later calls do nothing.
	 */
	public void init(Context context) {
		// Only the first call creates the service and its listener link; later calls change
		// nothing.
		if (billing == null) {
			billing = new StoreBillingService(this);
			// The answer comes back through onPurchasesAnswered.
			billing.queryPurchases();
		}
	}

	public void addListener(PurchaseListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(PurchaseListener listener) {
		listeners.remove(listener);
	}

	public PurchaseOffer getOffer() {
		// Example: no active purchase and trialEligible true gives DISCOUNT_7_DAYS_FREE. Once the
		// history holds the SKU, trialEligible is false and the result is DEFAULT_OFFER. An active
		// SKU gives FULL_VERSION whatever the trial flag says.
		if (activePurchase) {
			return PurchaseOffer.FULL_VERSION;
		}
		return trialEligible ? PurchaseOffer.DISCOUNT_7_DAYS_FREE : PurchaseOffer.DEFAULT_OFFER;
	}

	public boolean hasActivePurchase() {
		return activePurchase;
	}

	public boolean isTrialEligible() {
		return trialEligible;
	}

	/**
	 * Listeners hear onPurchasesUpdated once the service answers, or at once when it is not
	 * connected.
	 */
	public void queryPurchases() {
		if (billing == null) {
			AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.ERROR_BILLING_CLIENT_QUERY_PURCHASES);
			// Null lists keep the flags as they are but still send onPurchasesUpdated, so callers
			// waiting for an answer hear back.
			onPurchasesAnswered(null, null);
		} else {
			billing.queryPurchases();
		}
	}

	/**
	 * A purchase, when it comes, arrives through the service's change report.
	 */
	public void launchPurchaseFlow(Activity activity, AnalyticsReporter.EventParams params) {
		// The click is logged before the null check, so it is counted even when no flow starts.
		AnalyticsReporter.logEventWithDetails(trialEligible ? AnalyticsReporter.EventType.PURCHASE_PRODUCT_TRIAL_CLICKED
				: AnalyticsReporter.EventType.PURCHASE_PRODUCT_CLICKED, params);
		if (billing == null) {
			AnalyticsReporter.logEventWithDetails(AnalyticsReporter.EventType.ERROR_BILLING_CLIENT_LAUNCH_FLOW_ERROR, params);
			return;
		}
		// Success is not handled here; a grant arrives later through onPurchasesChanged.
		int result = billing.launchPurchaseFlow(activity, SUBSCRIPTION_SKU);
		if (result == StoreBillingService.USER_CANCELED) {
			AnalyticsReporter.logEventWithDetails(AnalyticsReporter.EventType.PURCHASE_PRODUCT_CANCELLED, params);
		} else if (result == StoreBillingService.ITEM_ALREADY_OWNED) {
			AnalyticsReporter.logEventWithDetails(AnalyticsReporter.EventType.ERROR_PURCHASE_PRODUCT_ITEM_ALREADY_OWNED, params);
			// Re-queries so the owned purchase reaches the flags and the listeners.
			billing.queryPurchases();
		}
	}

	@Override
	public void onPurchasesAnswered(List<String> activeSkus, List<String> historySkus) {
		// false: a query answer never logs a new purchase, even when it grants access.
		update(activeSkus, historySkus, false);
	}

	@Override
	public void onPurchasesChanged(List<String> activeSkus, List<String> historySkus) {
		update(activeSkus, historySkus, true);
	}

	/**
	 * Null lists keep the known state. A purchase the store reports as new is logged.
	 */
	private void update(List<String> activeSkus, List<String> historySkus, boolean changed) {
		boolean granted = false;
		if (activeSkus != null) {
			boolean wasTrialEligible = trialEligible;
			// True only on a change from no active purchase to one, so repeated answers listing
			// the same SKU grant once.
			granted = !activePurchase && activeSkus.contains(SUBSCRIPTION_SKU);
			activePurchase = activeSkus.contains(SUBSCRIPTION_SKU);
			// historySkus is read whenever activeSkus is non-null, so the two lists must arrive
			// together.
			trialEligible = !historySkus.contains(SUBSCRIPTION_SKU);
			// Logged only for change reports, using the trial flag from before this update. For
			// example, a first purchase by a trial-eligible user logs PURCHASE_PRODUCT_TRIAL.
			if (granted && changed) {
				AnalyticsReporter.logEventWithDetails(wasTrialEligible ? AnalyticsReporter.EventType.PURCHASE_PRODUCT_TRIAL
						: AnalyticsReporter.EventType.PURCHASE_PRODUCT,
						new AnalyticsReporter.EventParams("", SUBSCRIPTION_SKU, -1L, "", FULL_PRICE));
			}
		}
		// Each listener gets onFullAccessGranted before onPurchasesUpdated, and both run after the
		// flags are set.
		for (PurchaseListener listener : listeners) {
			if (granted) {
				listener.onFullAccessGranted();
			}
			listener.onPurchasesUpdated();
		}
	}
}
