/*
 * Checks that, with nothing bought, locked content goes to the offer instead of the editor. The
 * second catalog tile starts only OfferActivity, carrying picture 102. The first tile opens the
 * editor, where clicking a swatch of a locked palette starts the offer with that palette's name in
 * its purchase params. lockedPalette scans the palette rows for one whose lock layer is visible.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.tools.AnalyticsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

	@Test
	public void unpaidLockedPicturesAndPalettesOpenTheOffer() throws Exception {
		Activity activity = launch(true).get();
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
		RecyclerView grid = activity.findViewById(R.id.previewList);
		waitUntil("tiles", () -> tiles(grid).size() == 2);

		// Empties the started-intent record so only what the tile click starts is examined.
		startedIntents();
		tiles(grid).get(1)[0].performClick();
		idle(50);
		List<Intent> started = startedIntents();
		assertNull(started(started, EditorActivity.class));
		Intent offer = started(started, OfferActivity.class);
		// The offer carries the locked picture, id 102, under the extra key
		// PICTURE_MODEL_EXTRA_PARAM.
		assertEquals(102L, ((ItemModel) offer.getSerializableExtra("PICTURE_MODEL_EXTRA_PARAM")).getId());

		tiles(grid).get(0)[0].performClick();
		idle(50);
		Activity editor = Robolectric.buildActivity(EditorActivity.class, started(startedIntents(), EditorActivity.class))
				.setup().get();
		RecyclerView palettes = editor.findViewById(R.id.paletteRecyclerView);
		// The palettes are bound after the editor is set up, so the test waits until a locked one
		// is present.
		waitUntil("a locked palette", () -> lockedPalette(palettes) != null);
		lockedPalette(palettes).findViewById(R.id.colorPicker00).performClick();
		idle(50);
		Intent paletteOffer = started(startedIntents(), OfferActivity.class);
		assertNotNull(paletteOffer);
		assertEquals("Pastel", ((AnalyticsReporter.EventParams) paletteOffer
				.getSerializableExtra("PURCHASE_PARAMS_EXTRA_PARAM")).paletteName);
	}

	/**
	 * Searches only the rows the RecyclerView has attached; a locked palette scrolled out of view
	 * is not found, and the method returns null.
	 */
	private static View lockedPalette(RecyclerView palettes) {
		for (int i = 0; i < palettes.getChildCount(); i++) {
			View palette = palettes.getChildAt(i);
			if (palette.findViewById(R.id.lockLayout).getVisibility() == View.VISIBLE) {
				return palette;
			}
		}
		return null;
	}
}
