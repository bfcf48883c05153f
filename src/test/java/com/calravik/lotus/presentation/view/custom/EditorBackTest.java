/*
 * Checks that Back finishes the editor even after the activity is recreated. EditorTestSupport
 * opens the editor from a catalog intent and closes every opened editor after the test, so no
 * editor carries over into other tests.
 */
package com.calravik.lotus.presentation.view.custom;

import com.calravik.lotus.presentation.view.acitivity.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditorBackTest {

    @After
    public void tearDown() {
        EditorTestSupport.closeAll();
    }

    @Test
    public void backClosesTheEditorAlsoAfterRecreation() {
        ActivityController<EditorActivity> editor = EditorTestSupport.open(EditorTestSupport.catalogIntent());
        editor.recreate();
        // The recreated screen opens the picture again; Back once it shows it.
        EditorTestSupport.awaitShown(editor.get());

        editor.get().onBackPressed();

        // Asserts on the instance that get now returns, which is the recreated one, not the editor
        // opened first.
        assertTrue(editor.get().isFinishing());
    }
}
