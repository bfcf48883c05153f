/*
 * Robolectric tests of undo and redo on the easel, all reading the centre pixel of the circle. A
 * tap paints it, undo restores white and redo repaints it, while each button is clickable only
 * when there is a step for it. The other two tests switch gradient mode between strokes and undos.
 * They check that each stroke keeps its gradient state through undo and redo, and that each
 * gradient stroke is a step of its own.
 */
package com.calravik.lotus.presentation.view.custom;

import android.view.View;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calravik.lotus.AppDriver.click;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.INSIDE;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.RED;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.pixel;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditorUndoRedoTest {

    @After
    public void tearDown() {
        // Also drains what the last click posted before the editors are destroyed.
        EditorTestSupport.closeAll();
    }

    @Test
    public void undoRestoresRedoRepaintsAndButtonsFollow() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        View undo = activity.findViewById(R.id.undoButton);
        View redo = activity.findViewById(R.id.redoButton);
        // A fresh work has nothing to undo or redo, so both buttons start unclickable.
        assertFalse(undo.isClickable());
        assertFalse(redo.isClickable());

        EditorTestSupport.tap(easel, INSIDE, INSIDE);
        // tap drains the looper itself, so the paint is already visible here.
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        assertTrue(undo.isClickable());
        assertFalse(redo.isClickable());

        undo.performClick();
        // performClick leaves posted work queued, so idle runs it before the pixel and buttons are
        // read.
        EditorTestSupport.idle();
        // Opaque white, the centre's colour before any paint.
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));
        assertFalse(undo.isClickable());
        assertTrue(redo.isClickable());

        redo.performClick();
        EditorTestSupport.idle();
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        assertTrue(undo.isClickable());
        assertFalse(redo.isClickable());
    }

    /** A tap with the region's own colour clears a gradient only in gradient mode. */
    @Test
    public void undoAndRedoKeepEachStrokesGradientState() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        tap(easel, INSIDE, INSIDE);
        click(activity, R.id.gradientModeButton);
        // This stroke is made in gradient mode, and the mode is switched off again, so the undo
        // below runs in flat mode.
        tap(easel, INSIDE, INSIDE);
        click(activity, R.id.gradientModeButton);
        click(activity, R.id.undoButton);
        // Undoing the gradient stroke leaves the flat red of the first tap.
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        // the gradient redone in flat mode
        click(activity, R.id.redoButton);
        click(activity, R.id.gradientModeButton);
        tap(easel, INSIDE, INSIDE);
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));

        // the gradient brought back by an undo in flat mode
        click(activity, R.id.gradientModeButton);
        click(activity, R.id.undoButton);
        click(activity, R.id.gradientModeButton);
        tap(easel, INSIDE, INSIDE);
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));
    }

    @Test
    public void eachGradientStrokeAfterAFlatOneOrAnUndoIsUndoneOnItsOwn() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        View undo = activity.findViewById(R.id.undoButton);
        // a gradient, a flat tap that clears it, a gradient again: undo takes back the last one
        click(activity, R.id.gradientModeButton);
        // Stroke one is a gradient, stroke two is a flat tap that clears it to white, and stroke
        // three is a gradient again.
        tap(easel, INSIDE, INSIDE);
        click(activity, R.id.gradientModeButton);
        tap(easel, INSIDE, INSIDE);
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));
        click(activity, R.id.gradientModeButton);
        tap(easel, INSIDE, INSIDE);
        click(activity, R.id.undoButton);
        // White again shows that only the third stroke was taken back, not the first gradient as
        // well.
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));

        // once all is undone, the same gradient stroke again is a change of its own
        click(activity, R.id.undoButton);
        click(activity, R.id.undoButton);
        // Three undos for three strokes leave nothing to undo.
        assertFalse(undo.isClickable());
        tap(easel, INSIDE, INSIDE);
        // Although this repeats the first stroke exactly, it is recorded as a new step.
        assertTrue(undo.isClickable());
    }
}
