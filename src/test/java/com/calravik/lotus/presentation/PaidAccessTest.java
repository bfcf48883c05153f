/*
 * Drives the paid path from the main screen. With the catalog loaded, clicking the second tile
 * opens the offer. An active subscription then arrives, which sets the shared EventBus offer to
 * the full version, finishes the offer and starts the editor with the same picture. Afterwards
 * Settings shows only the full-access layer. The order matters: the offer activity is built from
 * its recorded intent before the purchase is set, because the purchase is what finishes it.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.tools.EventBus;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.billing.StoreBillingService;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaidAccessTest {

	@After
	public void tearDown() {
		clearStore();
	}

	@Test
	public void aPurchaseOpensThePictureAndSettingsShowFullAccess() throws Exception {
		Activity main = launch(true).get();
		waitUntil("catalog", () -> visible(main, R.id.tabs));
		RecyclerView grid = main.findViewById(R.id.previewList);
		waitUntil("tiles", () -> tiles(grid).size() == 2);
		// The result is discarded, which empties the record of started intents, so the next lookup
		// sees only what the tile click starts.
		startedIntents();
		tiles(grid).get(1)[0].performClick();
		idle(50);
		Activity paywall = Robolectric.buildActivity(OfferActivity.class, started(startedIntents(), OfferActivity.class))
				.setup().get();

		// Passing true makes the subscription active; the expired case in the other tests passes
		// false.
		StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), true);
		idle(50);
		assertEquals(EventBus.PurchaseOffer.FULL_VERSION, EventBus.getInstance().getOffer());
		assertTrue(FirebaseAnalytics.reported.contains("purchase_product_trial"));
		assertTrue(paywall.isFinishing());
		Intent editor = started(startedIntents(), EditorActivity.class);
		// The editor receives the clicked second tile's picture, id 102, so the open that was held
		// back by the offer still happens after the purchase.
		assertEquals(102L, ((ItemModel) editor.getSerializableExtra(EditorActivity.INTENT_EXTRA_PARAM_PICTURE_MODEL)).getId());

		click(main, R.id.settingsButton);
		waitUntil("settings", () -> visible(main, R.id.restorePurchasesButton));
		assertTrue(visible(main, R.id.full_access_layer));
		assertFalse(visible(main, R.id._7DaysForFreeLayer));
		assertFalse(visible(main, R.id.defaultOfferLayer));
	}
}
