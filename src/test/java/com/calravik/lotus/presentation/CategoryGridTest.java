/*
 * Checks the first catalog row once real previews have replaced the placeholder. It checks which
 * of each tile's two indicator views shows for a free picture and for a new one that is not free.
 * Tapping the free picture must start EditorActivity carrying picture 101, and must not start
 * OfferActivity.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.calravik.lotus.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

	@Test
	public void tilesShowPreviewsAndLabelsAndAFreePictureOpensTheEditor() throws Exception {
		Activity activity = launch(true).get();
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
		RecyclerView grid = activity.findViewById(R.id.previewList);
		// the tiles on screen now: the grid may have been bound again meanwhile
		waitUntil("tiles with previews", () -> tiles(grid).size() == 2
				&& !showsDrawable((ImageView) tiles(grid).get(0)[1], R.drawable.zaglushka)
				&& !showsDrawable((ImageView) tiles(grid).get(1)[1], R.drawable.zaglushka));
		List<View[]> tiles = tiles(grid);
		// the first category: a free picture, then a new one that is not free
		assertEquals(View.VISIBLE, tiles.get(0)[2].getVisibility());
		assertEquals(View.GONE, tiles.get(0)[3].getVisibility());
		assertEquals(View.GONE, tiles.get(1)[2].getVisibility());
		assertEquals(View.VISIBLE, tiles.get(1)[3].getVisibility());

		// Called once before the click so that the list read after it holds only the intents the
		// click started.
		startedIntents();
		tiles.get(0)[0].performClick();
		idle(50);
		List<Intent> started = startedIntents();
		Intent editor = started(started, EditorActivity.class);
		ItemModel picture = (ItemModel) editor.getSerializableExtra(EditorActivity.INTENT_EXTRA_PARAM_PICTURE_MODEL);
		assertEquals(101L, picture.getId());
		// Opening the editor for a free picture must not also start the offer screen.
		assertNull(started(started, OfferActivity.class));
	}
}
