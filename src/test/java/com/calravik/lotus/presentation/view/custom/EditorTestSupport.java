/*
 * Shared helpers for the editor tests. open builds EditorActivity from its intent, records the
 * controller and blocks until the easel shows the picture. close and closeAll tear editors down,
 * and close also waits for the saved files. tap and touch turn picture coordinates into view
 * coordinates and dispatch MotionEvents. idle drains the main looper so posted work runs. The
 * static opened list carries editors from open to closeAll, so each test calls closeAll in its
 * tear-down.
 */
package com.calravik.lotus.presentation.view.custom;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.calravik.lotus.AppDriver;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.fragment.adapter.PaletteAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.calravik.lotus.data.DataTestSupport.await;
import static com.calravik.lotus.data.DataTestSupport.workFile;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens EditorActivity from its own intents on the bundled circle picture (assets/data/catalog.json,
 * picture 101 of category 1) and touches the easel as a finger would.
 */
final class EditorTestSupport {
    static final long CATEGORY_ID = 1;
    static final long PICTURE_ID = 101;
    /** Inside the circle (the centre), outside it (a corner). */
    static final int INSIDE = 600;
    static final int OUTSIDE = 20;
    /**
     * The colour a tap with the editor's starting colour leaves in the picture, as the tests
     * assert.
     */
    static final int RED = 0xFFE53935;

    /**
     * Controllers not yet torn down: open adds, close removes, and closeAll destroys the rest and
     * empties the list.
     */
    private static final List<ActivityController<EditorActivity>> opened = new ArrayList<>();

    private EditorTestSupport() {
    }

    static Intent catalogIntent() {
        // The title and description carry the picture's svg and png addresses.
        ItemModel picture = new ItemModel(PICTURE_ID);
        picture.setTitle("http://127.0.0.1:8089/files/circle.svg");
        picture.setDescription("http://127.0.0.1:8089/files/circle.png");
        picture.setAvailable(true);
        return EditorActivity.createIntent(RuntimeEnvironment.getApplication(), picture, CATEGORY_ID);
    }

    /** Starts the editor and waits until the canvas shows the picture with its alpha map and work id. */
    static ActivityController<EditorActivity> open(Intent intent) {
        // Called for its side effect, with the result dropped, so the project manager exists
        // before the editor starts.
        AppDriver.projectManager();
        // Set before setup, because the work files are written under external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() drives the activity through create, start and resume until it is visible.
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        opened.add(controller);
        awaitShown(controller.get());
        return controller;
    }

    static void awaitShown(EditorActivity activity) {
        final EaselImageView easel = easel(activity);
        // All must hold at once: laid out with a width, image loaded, block map built and a work
        // id assigned. Taps and pixel reads depend on each of these.
        await(() -> easel.getVisibility() == View.VISIBLE && easel.getWidth() > 0
                && easel.imageProcessor.getImage() != null
                && easel.imageProcessor.getImage().getBlockMap() != null
                && easel.presenter.getEditedPictureId() > 0);
    }

    /** Leaves the editor (it saves on pause) and waits until the work's files are written. */
    static long close(ActivityController<EditorActivity> controller) {
        // Read before destroy, while the presenter still holds the id.
        final long id = easel(controller.get()).presenter.getEditedPictureId();
        // The save started on pause finishes asynchronously, hence the await on the .svg and
        // .areaInfos files below.
        controller.pause().stop().destroy();
        // Removed so that closeAll does not destroy it a second time.
        opened.remove(controller);
        await(() -> work(id, ".svg").exists() && work(id, ".areaInfos").exists());
        return id;
    }

    /** Destroys the editors a test left open, so that their presenters stop listening. */
    static void closeAll() {
        // Also runs what a last click posted: ButterKnife takes further clicks only after that.
        idle();
        // Unlike close, this does not wait for any files to be written.
        for (ActivityController<EditorActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    static EaselImageView easel(EditorActivity activity) {
        return activity.findViewById(R.id.svgImage);
    }

    static int pixel(EaselImageView easel, int x, int y) {
        // x and y are bitmap pixels, not view pixels.
        return easel.imageProcessor.getBitmap().getPixel(x, y);
    }

    static File work(long id, String extension) {
        return workFile(RuntimeEnvironment.getApplication(), id, extension);
    }

    /** The colours the palettes select from now on. */
    static List<Integer> selectedColours() {
        final List<Integer> selected = new ArrayList<>();
        // The list fills as the palettes emit, so callers read it after idle().
        PaletteAdapter.getSelectedColors().subscribe(selected::add);
        return selected;
    }

    /** A view of the palette at that position of the strip. */
    static View paletteView(EditorActivity activity, int position, int id) {
        RecyclerView palettes = activity.findViewById(R.id.paletteRecyclerView);
        for (int i = 0; i < palettes.getChildCount(); i++) {
            // Only children attached to the RecyclerView are searched, so a palette scrolled out
            // of the strip ends in the AssertionError.
            PaletteAdapter.PaletteViewHolder holder = (PaletteAdapter.PaletteViewHolder) palettes.getChildViewHolder(palettes.getChildAt(i));
            if (holder.position == position) {
                return holder.itemView.findViewById(id);
            }
        }
        throw new AssertionError("no palette " + position);
    }

    /** The first outline pixel right of the centre. */
    static int outlineX(EaselImageView easel) {
        // The block map is row-major with one entry per bitmap pixel, so (x, y) sits at y * width
        // + x, and 1 marks the outline. For example, with width 1200 the scan starts at 600 * 1200
        // + 600 = 720600 and walks right along row 600.
        int[] blockMap = easel.imageProcessor.getImage().getBlockMap();
        int width = easel.imageProcessor.getBitmap().getWidth();
        int x = INSIDE;
        while (blockMap[INSIDE * width + x] != 1) {
            x++;
        }
        return x;
    }

    static void tap(EaselImageView easel, float x, float y) {
        // Both events share one down time, as the events of a single gesture do; idle then runs
        // what the tap posted.
        long down = SystemClock.uptimeMillis();
        touch(easel, down, MotionEvent.ACTION_DOWN, x, y);
        touch(easel, down, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Sends one event at a point of the picture, mapped to the view as the easel's base matrix does. */
    static void touch(EaselImageView easel, long downTime, int action, float x, float y) {
        // The picture sits inside an 8dp margin within the padded content area.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, easel.getResources().getDisplayMetrics());
        float width = easel.getWidth() - easel.getPaddingLeft() - easel.getPaddingRight();
        float height = easel.getHeight() - easel.getPaddingTop() - easel.getPaddingBottom();
        // The picture is fitted to the content width less both margins and centred vertically. For
        // example, a 1000x1400 content area with an 8px margin and a 984px bitmap gives scale 1,
        // so picture point (600, 600) maps to view point (608, 600 + 200 + 8 = 808).
        float scale = (width - 2 * margin) / easel.imageProcessor.getBitmap().getWidth();
        float viewX = x * scale + margin;
        float viewY = y * scale + (height - width) / 2 + margin;
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, viewX, viewY, 0);
        easel.dispatchTouchEvent(event);
        event.recycle();
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
