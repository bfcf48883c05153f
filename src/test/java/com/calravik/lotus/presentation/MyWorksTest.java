/*
 * Drives the My Works screen against works seeded straight into the session rows and the work
 * files on disk. The first test seeds three works, one of them missing files. It then checks the
 * listing, the separate one-column preference, opening the editor, and deleting works in edit mode
 * down to the empty layout that leads back to the catalog. The second test checks that a row
 * rebound quickly to another work ends up showing that work's preview, not the result of a slower
 * earlier load.
 */
package com.calravik.lotus.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calravik.lotus.R;
import com.calravik.lotus.data.repository.datasource.SessionDataSource;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.calravik.lotus.AppDriver.*;
import static com.calravik.lotus.data.DataTestSupport.ALL_FILES;
import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.touchWork;
import static com.calravik.lotus.data.DataTestSupport.workFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

	@Test
	public void listsOpensAndDeletesWorksSkippingOnesWithMissingFiles() throws Exception {
		Context context = app();
		SessionDataSource rows = new DataSourceProvider(context).getDataSource();
		long older = first(rows.addEntry(1, 101));
		long broken = first(rows.addEntry(1, 102));
		long newer = first(rows.addEntry(2, 201));
		touchWork(context, older, ALL_FILES);
		// Only two file kinds are written, so this work is expected to be left out: two of the
		// three works are counted below.
		touchWork(context, broken, ".pixels", ".svg");
		touchWork(context, newer, ALL_FILES);
		// the works are on disk when the app starts
		assertEquals(2, projectManager().getProjects().size());

		ActivityController<MainActivity> controller = launch(true);
		Activity activity = controller.get();
		click(activity, R.id.myWorksButton);
		RecyclerView list = activity.findViewById(R.id.previewList);
		waitUntil("works", () -> visible(activity, R.id.previewList) && list.getChildCount() > 0);
		assertFalse(visible(activity, R.id.emptyLayout));
		click(activity, R.id.tileModeButton);
		// My Works keeps its own preference key, separate from the catalog's ONE_COLUMN_MODE_PREF.
		assertTrue(context.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getBoolean("ONE_COLUMN_MODE_MY_WORKS_PREF", false));
		waitUntil("one column", () -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.cardView) != null);

		startedIntents();
		list.getChildAt(0).findViewById(R.id.cardView).performClick();
		idle(50);
		Intent editor = started(startedIntents(), EditorActivity.class);
		// Row 0 is the newest work, so the editor must get newer's id. The -1 default would show
		// up if the extra were missing.
		assertEquals(newer, editor.getLongExtra(EditorActivity.INTENT_EXTRA_PARAM_PROJECT_ID, -1));

		click(activity, R.id.editModeButton);
		// Edit mode swaps the default title and edit button for the deletion title and done
		// button, and reveals each row's delete button.
		assertTrue(visible(activity, R.id.deletionTitleTextView) && visible(activity, R.id.doneButton));
		assertFalse(visible(activity, R.id.defaultTitleTextView) || visible(activity, R.id.editModeButton));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.deleteButton).getVisibility());
		list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
		// Deletion must remove the list row, the work's .pixels file and its database row. The
		// wait covers all three because they need not finish together.
		waitUntil("newest work deleted", () -> list.getChildCount() == 1 && !workFile(context, newer, ".pixels").exists()
				&& !hasRow(rows, newer));
		click(activity, R.id.doneButton);
		assertTrue(visible(activity, R.id.defaultTitleTextView) && visible(activity, R.id.editModeButton));
		// After Done, the remaining row hides its delete button again.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.deleteButton).getVisibility());

		click(activity, R.id.editModeButton);
		list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
		// Deleting the last work must both show the empty layout and remove older's row.
		waitUntil("empty layout", () -> visible(activity, R.id.emptyLayout) && !hasRow(rows, older));
		assertFalse(visible(activity, R.id.previewList));
		click(activity, R.id.selectPictureButton);
		// The select picture button starts MainActivity. Delivering that intent to the same
		// activity brings back the catalog.
		controller.newIntent(started(startedIntents(), MainActivity.class));
		waitUntil("catalog", () -> visible(activity, R.id.tabs));
	}

	@Test
	public void aReusedRowKeepsItsOwnPreview() throws Exception {
		addWork(1, 101, Color.BLUE);
		long newer = addWork(2, 201, Color.GREEN);
		Activity activity = launch(true).get();
		click(activity, R.id.myWorksButton);
		click(activity, R.id.tileModeButton);
		RecyclerView list = activity.findViewById(R.id.previewList);
		// Rows are newest first, so the green preview (newer) is in row 0 and the blue one (older)
		// is in row 1.
		waitUntil("both previews", () -> list.getChildCount() == 2
				&& previewColour(list, 0) == Color.GREEN && previewColour(list, 1) == Color.BLUE);

		// The newer preview changes on disk, so its next load reads the file; before it ends, the
		// row is reused for the older work, whose preview Glide holds in memory.
		File changed = writePreview(newer, Color.RED);
		// The 10000 ms shift makes sure the timestamp differs from the one seen when the preview
		// was first loaded.
		changed.setLastModified(changed.lastModified() + 10000);
		RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
		// The same holder is bound to position 0 (newer) and at once rebound to position 1
		// (older). Only the second binding may decide what it shows.
		list.getAdapter().onBindViewHolder(row, 0);
		list.getAdapter().onBindViewHolder(row, 1);
		// Alternates main-looper idling with real sleeps for about a second in total, so
		// background loading and main-thread delivery both have time to finish.
		for (int i = 0; i < 20; i++) {
			idle(50);
			Thread.sleep(50);
		}
		// Row 0 must show blue, the older work's colour, and not the red from the load that was
		// started first.
		assertEquals(Color.BLUE, previewColour(list, 0));
	}

	/** A work whose files are on disk, with a preview of one colour. */
	private static long addWork(long categoryId, long pictureId, int colour) throws IOException {
		long id = first(new DataSourceProvider(app()).getDataSource().addEntry(categoryId, pictureId));
		touchWork(app(), id, ALL_FILES);
		writePreview(id, colour);
		return id;
	}

	private static File writePreview(long id, int colour) throws IOException {
		// A 64x64 ARGB_8888 bitmap filled with one colour, so any pixel, such as (32, 32) read by
		// previewColour, gives that colour back.
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		// Overwrites the work's .png file, which is the file the list shows as its preview.
		File file = workFile(app(), id, ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static int previewColour(RecyclerView list, int row) {
		Drawable preview = ((ImageView) list.getChildAt(row).findViewById(R.id.previewImage)).getDrawable();
		// Returns 0 while the image is not a BitmapDrawable, such as while a placeholder shows. 0
		// matches none of the colours these tests write.
		return preview instanceof BitmapDrawable ? ((BitmapDrawable) preview).getBitmap().getPixel(32, 32) : 0;
	}

	private static boolean hasRow(SessionDataSource rows, long id) {
		// Reads the rows afresh on every call, so the waits above see deletions as they happen.
		for (TimingRecord row : first(rows.getEntries())) {
			if (row.getProjectId() == id) {
				return true;
			}
		}
		return false;
	}
}
