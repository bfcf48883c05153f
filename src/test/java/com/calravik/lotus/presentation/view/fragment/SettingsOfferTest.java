package com.calravik.lotus.presentation.view.fragment;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.OnboardingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import store.billing.StoreBillingService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsOfferTest {

	/**
	 * Settings shows the offer layer of the purchase state, and only that one, also after a
	 * purchase arrives while it is open.
	 */
	@Test
	public void settingsFollowsThePurchaseState() {
		Context context = RuntimeEnvironment.getApplication();
		OnboardingPrefs.markOnboardingCompleted(context);
		// bought once, since expired: the default offer
		StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), false);
		try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				MainActivity.createIntent(context, false)).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			main.get().findViewById(R.id.settingsButton).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			View root = main.get().findViewById(R.id.mainFragmentContainer);
			assertEquals(View.VISIBLE, root.findViewById(R.id.defaultOfferLayer).getVisibility());
			assertEquals(View.GONE, root.findViewById(R.id._7DaysForFreeLayer).getVisibility());
			assertEquals(View.GONE, root.findViewById(R.id.full_access_layer).getVisibility());

			StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), true);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.VISIBLE, root.findViewById(R.id.full_access_layer).getVisibility());
			assertEquals(View.GONE, root.findViewById(R.id.defaultOfferLayer).getVisibility());
			assertEquals(View.GONE, root.findViewById(R.id._7DaysForFreeLayer).getVisibility());
		} finally {
			StoreBillingService.setPurchase(null, false);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
