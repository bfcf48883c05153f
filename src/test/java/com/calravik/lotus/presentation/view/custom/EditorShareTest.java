/*
 * Robolectric test of sharing from the editor. A tap first paints the circle so the work holds a
 * change. The share button must then write the work's _final.jpeg and start a chooser that wraps
 * an ACTION_SEND of that file as a content uri from the app's provider.
 */
package com.calravik.lotus.presentation.view.custom;

import android.content.Intent;
import android.net.Uri;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorShareTest {

    @After
    public void tearDown() {
        EditorTestSupport.closeAll();
    }

    @Test
    public void shareSendsTheJpegThroughTheFileProvider() {
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        EaselImageView easel = EditorTestSupport.easel(activity);
        EditorTestSupport.tap(easel, EditorTestSupport.INSIDE, EditorTestSupport.INSIDE);

        activity.findViewById(R.id.shareButton).performClick();
        EditorTestSupport.idle();

        // Read after the share, because both the written file name and the uri path end with this
        // id.
        long id = easel.presenter.getEditedPictureId();
        assertTrue(EditorTestSupport.work(id, "_final.jpeg").length() > 0);
        // shadowOf(activity) gives the intents this activity started, here the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content uri under the provider's authority, not a plain file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.calravik.lotus.doneImagesProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(id + "_final.jpeg"));
    }
}
