package com.calravik.lotus.presentation.view.custom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.presentation.view.fragment.adapter.PaletteAdapter;
import com.calravik.lotus.tools.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import store.billing.StoreBillingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorLockedPaletteTest {

    @After
    public void tearDown() {
        EditorTestSupport.closeAll();
        StoreBillingService.setPurchase(null, false);
        EditorTestSupport.idle();
    }

    @Test
    public void lockedColourOpensPaywallAndAppliesAfterPurchase() {
        EventBus.getInstance().init(RuntimeEnvironment.getApplication());
        EditorActivity activity = EditorTestSupport.open(EditorTestSupport.catalogIntent()).get();
        final List<Integer> selected = new ArrayList<>();
        PaletteAdapter.getSelectedColors().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer color) {
                selected.add(color);
            }
        });

        // The second palette ("Pastel") is not free.
        RecyclerView palettes = (RecyclerView) activity.findViewById(R.id.paletteRecyclerView);
        View lockedPicker = null;
        for (int i = 0; i < palettes.getChildCount(); i++) {
            PaletteAdapter.PaletteViewHolder holder = (PaletteAdapter.PaletteViewHolder) palettes.getChildViewHolder(palettes.getChildAt(i));
            if (holder.position == 1) {
                assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.lockLayout).getVisibility());
                lockedPicker = holder.itemView.findViewById(R.id.colorPicker00);
            }
        }
        lockedPicker.performClick();
        EditorTestSupport.idle();

        Intent paywall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferActivity.class.getName(), paywall.getComponent().getClassName());
        assertTrue(selected.isEmpty());

        StoreBillingService.setPurchase(EventBus.getSubscriptionSku(), true);
        EditorTestSupport.idle();
        assertEquals(Integer.valueOf(0xFFEF9A9A), selected.get(selected.size() - 1));
    }
}
