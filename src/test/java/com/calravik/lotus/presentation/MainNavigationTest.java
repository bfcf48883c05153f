/*
 * Walks the bottom bar of MainActivity: catalog, then My Works, then settings, then back to the
 * catalog, and finally opens My Works through its own intent. Each step waits for a view that
 * belongs to the new screen and checks that the previous screen's marker is gone. It then confirms
 * that exactly the matching bar icon uses its active drawable.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

	@Test
	public void bottomButtonsSwapTheScreenAndMarkTheirIcon() throws Exception {
		ActivityController<MainActivity> controller = launch(true);
		Activity activity = controller.get();
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
		assertActive(activity, R.drawable.ic_catalog_active, R.drawable.ic_paint_inactive, R.drawable.ic_setting_inactive);

		click(activity, R.id.myWorksButton);
		// My Works is recognised by emptyLayout being present in the view tree, whether or not it
		// is visible.
		waitUntil("my works", () -> activity.findViewById(R.id.emptyLayout) != null);
		assertFalse(visible(activity, R.id.tabs));
		assertActive(activity, R.drawable.ic_catalog_inactive, R.drawable.ic_paint_active, R.drawable.ic_setting_inactive);

		click(activity, R.id.settingsButton);
		waitUntil("settings", () -> visible(activity, R.id.restorePurchasesButton));
		assertFalse(visible(activity, R.id.emptyLayout));
		assertActive(activity, R.drawable.ic_catalog_inactive, R.drawable.ic_paint_inactive, R.drawable.ic_setting_active);

		click(activity, R.id.catalogButton);
		waitUntil("catalog again", () -> visible(activity, R.id.tabs));
		assertFalse(visible(activity, R.id.restorePurchasesButton));
		assertActive(activity, R.drawable.ic_catalog_active, R.drawable.ic_paint_inactive, R.drawable.ic_setting_inactive);

		// newIntent delivers the intent to the running activity, so the screen switch must happen
		// without a relaunch.
		controller.newIntent(MainActivity.createMyWorksIntent(app()));
		waitUntil("my works from its intent", () -> activity.findViewById(R.id.emptyLayout) != null
				&& !visible(activity, R.id.tabs));
		assertActive(activity, R.drawable.ic_catalog_inactive, R.drawable.ic_paint_active, R.drawable.ic_setting_inactive);
		controller.pause().stop().destroy();
	}

	/**
	 * Each argument is the drawable expected on one button's image view, in bar order: catalog, My
	 * Works, settings.
	 */
	private static void assertActive(Activity activity, int catalog, int myWorks, int settings) {
		assertTrue(showsDrawable(activity.findViewById(R.id.catalogButtonImageView), catalog));
		assertTrue(showsDrawable(activity.findViewById(R.id.myWorksButtonImageView), myWorks));
		assertTrue(showsDrawable(activity.findViewById(R.id.settingsButtonImageView), settings));
	}
}
