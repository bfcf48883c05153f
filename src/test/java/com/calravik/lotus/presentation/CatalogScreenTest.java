/*
 * UI tests for the catalog screen of MainActivity, driven through the AppDriver helpers. The first
 * test checks one tab per category, with the highlighted tab background following the selected
 * tab. It then toggles the tile mode button, checks that the choice is stored under
 * ONE_COLUMN_MODE_PREF, and checks that a new launch restores it. The second test delivers the
 * main intent again and checks that the catalog fragment's start delay argument is left at zero.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CatalogScreenTest {

	@Test
	public void showsOneTabPerCategoryAndKeepsTheTileMode() throws Exception {
		ActivityController<MainActivity> controller = launch(true);
		Activity activity = controller.get();
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
		TabLayout tabs = activity.findViewById(R.id.tabs);
		// The bundled catalog has two categories, so both the tab strip and the pager adapter must
		// report two pages.
		assertEquals(2, tabs.getTabCount());
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
		assertEquals("Shapes", tabTitle(tabs, 0).getText().toString());
		assertEquals("Figures", tabTitle(tabs, 1).getText().toString());
		assertTabStyles(tabs, 0);

		tabs.getTabAt(1).select();
		// Gives the tab switch time to settle before the pager position and tab backgrounds are
		// read.
		idle(500);
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
		assertTabStyles(tabs, 1);
		tabs.getTabAt(0).select();
		idle(500);

		// tiles: the two pictures of the first category share a row; one column: a row each
		RecyclerView grid = activity.findViewById(R.id.previewList);
		waitUntil("grid", () -> grid.getChildCount() > 0);
		assertEquals(1, grid.getAdapter().getItemCount());
		assertTrue(grid.getChildAt(0).findViewById(R.id.leftCard) != null);
		// The button shows ic_view_card in the paired layout and ic_view_gridandcard once one
		// column is chosen.
		assertTrue(showsDrawable(activity.findViewById(R.id.tileModeButton), R.drawable.ic_view_card));
		click(activity, R.id.tileModeButton);
		waitUntil("one column", () -> grid.getAdapter().getItemCount() == 2 && grid.getChildAt(0).findViewById(R.id.cardView) != null);
		assertTrue(showsDrawable(activity.findViewById(R.id.tileModeButton), R.drawable.ic_view_gridandcard));
		// The flag is read straight from PREFS_FILE, which shows the mode was stored and not only
		// held in memory.
		assertTrue(app().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getBoolean("ONE_COLUMN_MODE_PREF", false));
		// The first activity is destroyed before the relaunch, so the restored mode can come only
		// from the stored preference.
		controller.pause().stop().destroy();

		Activity restarted = launch(true).get();
		waitUntil("catalog after a restart", () -> visible(restarted, R.id.tabs));
		RecyclerView restartedGrid = restarted.findViewById(R.id.previewList);
		// Both conditions are needed: children must be laid out, and the adapter must already be
		// in one-column form with two items.
		waitUntil("one column after a restart", () -> restartedGrid.getChildCount() > 0
				&& restartedGrid.getAdapter().getItemCount() == 2);
		assertTrue(showsDrawable(restarted.findViewById(R.id.tileModeButton), R.drawable.ic_view_gridandcard));
	}

	@Test
	public void onlyTheFirstCatalogViewWaitsTheStartDelay() throws Exception {
		ActivityController<MainActivity> controller = launch(true);
		Activity activity = controller.get();
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
		// The main screen restarts, as after a catalog update, and asks its catalog to wait.
		controller.newIntent(MainActivity.createIntent(app(), false));
		waitUntil("catalog after the restart", () -> visible(activity, R.id.tabs));
		Fragment main = activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
		Fragment catalog = main.getChildFragmentManager().findFragmentById(R.id.mainFragmentContainer);
		// Once its view has taken the delay, later views (back from My Works, say) load at once.
		assertEquals(0, catalog.getArguments().getInt("DELAY_ON_START_ARGUMENT"));
	}

	private static TextView tabTitle(TabLayout tabs, int index) {
		// Tab titles live in each tab's custom view, so a tab without one would throw a
		// NullPointerException here.
		return tabs.getTabAt(index).getCustomView().findViewById(R.id.tabTitle);
	}

	private static void assertTabStyles(TabLayout tabs, int selected) {
		for (int i = 0; i < tabs.getTabCount(); i++) {
			View title = tabTitle(tabs, i);
			// Constant states are compared because each getDrawable call returns a new Drawable,
			// while drawables from the same resource share one constant state.
			int expected = i == selected ? R.drawable.rounded_hightlight : R.drawable.rounded_normal;
			assertEquals(app().getDrawable(expected).getConstantState(), title.getBackground().getConstantState());
		}
	}
}
