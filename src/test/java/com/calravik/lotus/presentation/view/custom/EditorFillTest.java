/*
 * Paints on the editor's EaselImageView with synthetic touches and reads the pixels back through
 * EditorTestSupport. A tap fills the touched region with the selected colour, a second tap clears
 * it to white, a tap on the outline changes nothing, and gradient mode fills with colours that
 * vary across the region. The brush fills every region its stroke crosses but leaves the
 * background alone. A long press picks the colour under the finger, and a cancelled touch must
 * leave no long press pending.
 */
package com.calravik.lotus.presentation.view.custom;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.INSIDE;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.OUTSIDE;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.RED;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.pixel;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.tap;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorFillTest {

    @After
    public void tearDown() {
        EditorTestSupport.closeAll();
    }

    @Test
    public void tapFillsClearsSkipsOutlineAndPaintsGradients() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        // 10 px past outlineX lands on the outline stroke, so the tap hits no region: the pixel is
        // unchanged and undo is not clickable, meaning no action was added.
        int stroke = EditorTestSupport.outlineX(easel) + 10;
        int before = pixel(easel, INSIDE, INSIDE);

        tap(easel, stroke, INSIDE);
        assertEquals(before, pixel(easel, INSIDE, INSIDE));
        assertFalse(activity.findViewById(R.id.undoButton).isClickable());

        // The first palette colour is selected when the palettes arrive.
        tap(easel, INSIDE, INSIDE);
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        // A point 300 px right of and 300 px above INSIDE gets the same colour, so the whole
        // region is filled, not just the touched spot.
        assertEquals(RED, pixel(easel, INSIDE + 300, INSIDE - 300));
        assertNotEquals(RED, pixel(easel, OUTSIDE, OUTSIDE));

        // Tapping the now red region again clears it back to white, 0xFFFFFFFF.
        tap(easel, INSIDE, INSIDE);
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));

        // In gradient mode, the centre is neither plain RED nor white and differs from the pixel
        // 400 px to its right.
        activity.findViewById(R.id.gradientModeButton).performClick();
        tap(easel, INSIDE, INSIDE);
        int center = pixel(easel, INSIDE, INSIDE);
        int edge = pixel(easel, INSIDE + 400, INSIDE);
        assertNotEquals(RED, center);
        assertNotEquals(0xFFFFFFFF, center);
        assertNotEquals(center, edge);
    }

    @Test
    public void brushFillsCrossedRegionsAndLongPressPicksColour() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        int outside = pixel(easel, OUTSIDE, OUTSIDE);

        activity.findViewById(R.id.drawModeButton).performClick();
        // Every event of the stroke shares down as its down time, so the view reads them as one
        // gesture.
        long down = SystemClock.uptimeMillis();
        touch(easel, down, MotionEvent.ACTION_DOWN, OUTSIDE, INSIDE);
        // The stroke starts on the background at OUTSIDE and crosses into the shape's region, so
        // both regions are touched.
        touch(easel, down, MotionEvent.ACTION_MOVE, 400, INSIDE);
        touch(easel, down, MotionEvent.ACTION_MOVE, INSIDE, INSIDE);
        touch(easel, down, MotionEvent.ACTION_UP, INSIDE, INSIDE);
        EditorTestSupport.idle();
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        // The background spans the picture's corners: the brush leaves it alone.
        assertEquals(outside, pixel(easel, OUTSIDE, OUTSIDE));

        // The list is read again after each action, so later selections appear in it; its last
        // entry is the current colour.
        List<Integer> selected = EditorTestSupport.selectedColours();
        EditorTestSupport.paletteView(activity, 0, R.id.colorPicker01).performClick();
        EditorTestSupport.idle();
        assertEquals(Integer.valueOf(0xFFFB8C00), selected.get(selected.size() - 1));

        down = SystemClock.uptimeMillis();
        touch(easel, down, MotionEvent.ACTION_DOWN, INSIDE, INSIDE);
        // Holding still for 600 ms of looper time makes a long press, which picks RED from the
        // filled region and replaces the swatch just chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(easel, down, MotionEvent.ACTION_UP, INSIDE, INSIDE);
        EditorTestSupport.idle();
        assertEquals(Integer.valueOf(RED), selected.get(selected.size() - 1));
    }

    @Test
    public void aCancelledTouchLeavesNoLongPressBehind() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);

        // A parent takes the gesture over: the easel gets a cancel instead of an up.
        long down = SystemClock.uptimeMillis();
        // A DOWN followed by a CANCEL, then 600 ms idle: if a long press survived the cancel it
        // would change the selected colour, and the later tap would no longer fill RED.
        touch(easel, down, MotionEvent.ACTION_DOWN, INSIDE, INSIDE);
        touch(easel, down, MotionEvent.ACTION_CANCEL, INSIDE, INSIDE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        tap(easel, INSIDE, INSIDE);
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
    }
}
