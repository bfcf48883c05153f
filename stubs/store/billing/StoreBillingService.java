// Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid: it
// holds no purchase, and a purchase flow ends without one (cancelled by the user, or "already
// owned" when the product is held). Only a test's own call to setPurchase records a purchase; the
// service then tells every connected client, as a store does when a purchase arrives.
package store.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreBillingService {
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;

    /** Receives the store's answers on the main thread: active and ever-bought product ids. */
    public interface Listener {
        /** The answer to queryPurchases. */
        void onPurchasesAnswered(List<String> activeSkus, List<String> historySkus);

        /** Sent by the store when the purchases changed. */
        void onPurchasesChanged(List<String> activeSkus, List<String> historySkus);
    }

    /** Product id -> still active (false: bought once, since expired). */
    private static final Map<String, Boolean> purchases = new LinkedHashMap<>();
    private static final List<StoreBillingService> connected = new ArrayList<>();

    private final Listener listener;

    public StoreBillingService(Listener listener) {
        this.listener = listener;
        synchronized (purchases) {
            connected.add(this);
        }
    }

    public void queryPurchases() {
        answer(false);
    }

    private void answer(final boolean changed) {
        final List<String> active = new ArrayList<>();
        final List<String> history = new ArrayList<>();
        synchronized (purchases) {
            for (Map.Entry<String, Boolean> purchase : purchases.entrySet()) {
                history.add(purchase.getKey());
                if (purchase.getValue()) {
                    active.add(purchase.getKey());
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (changed) {
                    listener.onPurchasesChanged(active, history);
                } else {
                    listener.onPurchasesAnswered(active, history);
                }
            }
        });
    }

    /** The flow's result code: it never ends in a purchase. */
    public int launchPurchaseFlow(Activity activity, String sku) {
        synchronized (purchases) {
            return Boolean.TRUE.equals(purchases.get(sku)) ? ITEM_ALREADY_OWNED : USER_CANCELED;
        }
    }

    /**
     * For tests only: records a purchase (active, or expired) or, with a null sku, forgets them all;
     * then tells the connected clients.
     */
    public static void setPurchase(String sku, boolean active) {
        List<StoreBillingService> clients;
        synchronized (purchases) {
            if (sku == null) {
                purchases.clear();
            } else {
                purchases.put(sku, active);
            }
            clients = new ArrayList<>(connected);
        }
        for (StoreBillingService client : clients) {
            client.answer(true);
        }
    }
}
