package com.calravik.lotus.presentation.view.custom;

import android.view.View;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.INSIDE;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.RED;
import static com.calravik.lotus.presentation.view.custom.EditorTestSupport.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditorUndoRedoTest {

    @After
    public void tearDown() {
        EditorTestSupport.closeAll();
    }

    @Test
    public void undoRestoresRedoRepaintsAndButtonsFollow() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        View undo = activity.findViewById(R.id.undoButton);
        View redo = activity.findViewById(R.id.redoButton);
        assertFalse(undo.isClickable());
        assertFalse(redo.isClickable());

        EditorTestSupport.tap(easel, INSIDE, INSIDE);
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        assertTrue(undo.isClickable());
        assertFalse(redo.isClickable());

        undo.performClick();
        EditorTestSupport.idle();
        assertEquals(0xFFFFFFFF, pixel(easel, INSIDE, INSIDE));
        assertFalse(undo.isClickable());
        assertTrue(redo.isClickable());

        redo.performClick();
        EditorTestSupport.idle();
        assertEquals(RED, pixel(easel, INSIDE, INSIDE));
        assertTrue(undo.isClickable());
        assertFalse(redo.isClickable());
    }
}
