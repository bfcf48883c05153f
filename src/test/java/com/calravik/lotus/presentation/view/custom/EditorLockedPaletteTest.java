/*
 * Robolectric tests of the editor's palette strip. One test checks that a colour from a locked
 * palette opens OfferActivity instead of being selected, and that the colour is applied once the
 * subscription purchase is reported. The other checks that a palette with fewer ids than the
 * layout has pickers hides the surplus pickers. Both open EditorActivity through
 * EditorTestSupport, and tear-down destroys the editors and clears the store after each test.
 */
package com.calravik.lotus.presentation.view.custom;

import android.content.Intent;
import android.view.View;

import com.calravik.lotus.AppDriver;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.LabelModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.tools.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import store.billing.StoreBillingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorLockedPaletteTest {

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so editors and store state from one test do not
        // reach the next.
        EditorTestSupport.closeAll();
        AppDriver.clearStore();
    }

    @Test
    public void lockedColourOpensPaywallAndAppliesAfterPurchase() {
        // Initialised with the test application before the editor opens, since the test later
        // reads the subscription sku from it.
        EventBus.getInstance().init(RuntimeEnvironment.getApplication());
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        // Subscribed before any click, so this list collects every colour selected from here on;
        // staying empty after the locked click shows nothing was selected.
        List<Integer> selected = EditorTestSupport.selectedColours();

        // The second palette ("Pastel") is not free.
        assertEquals(View.VISIBLE, EditorTestSupport.paletteView(activity, 1, R.id.lockLayout).getVisibility());
        View lockedPicker = EditorTestSupport.paletteView(activity, 1, R.id.colorPicker00);
        lockedPicker.performClick();
        // The click's posted work runs only when the main looper is drained, so the paywall start
        // is not recorded before this.
        EditorTestSupport.idle();

        // Gives the next intent started from the application, which must be the paywall.
        Intent paywall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferActivity.class.getName(), paywall.getComponent().getClassName());
        assertTrue(selected.isEmpty());

        // The purchase alone must deliver the pending colour, with no second click; the last entry
        // is checked in case other selections arrive with it.
        StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), true);
        EditorTestSupport.idle();
        assertEquals(Integer.valueOf(0xFFEF9A9A), selected.get(selected.size() - 1));
    }

    @Test
    public void aShorterPaletteShowsOnlyItsOwnColours() {
        LabelModel pastel = AppDriver.projectManager().getPalettes().get(1);
        // A new ArrayList is set rather than the subList view, so the palette holds its own four
        // ids before the editor binds it.
        pastel.setIds(new ArrayList<>(pastel.getIds().subList(0, 4)));
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();

        // Picking the last colour of the full palette binds every palette again.
        EditorTestSupport.paletteView(activity, 0, R.id.colorPicker08).performClick();
        EditorTestSupport.idle();
        // With four ids, pickers 00 to 03 show and the rest do not; assertNotEquals accepts either
        // GONE or INVISIBLE.
        assertEquals(View.VISIBLE, EditorTestSupport.paletteView(activity, 1, R.id.colorPicker03).getVisibility());
        assertNotEquals(View.VISIBLE, EditorTestSupport.paletteView(activity, 1, R.id.colorPicker04).getVisibility());
        assertNotEquals(View.VISIBLE, EditorTestSupport.paletteView(activity, 1, R.id.colorPicker08).getVisibility());
    }
}
