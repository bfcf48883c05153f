/*
 * Shows color palettes in a horizontal list that appears endless. getItemCount reports
 * Integer.MAX_VALUE items, the list starts at the middle position basePosition, and wrapPosition
 * folds each list position back onto an index in palettes. setPalettes must be called before
 * anything is shown: it selects the first color of the first palette, sizes the step to the screen
 * and scrolls to the start. Tapping a picker either moves the selection and redraws, or, on a
 * locked palette, opens the offer screen and stores a pending choice that applyPendingSelection
 * applies once a purchase is active. Each selected color is published on a static subject that
 * getSelectedColors returns.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.LabelModel;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.presentation.view.custom.ColorPickerView;
import com.calravik.lotus.presentation.view.fragment.helpers.ColorLightener;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PaletteAdapter extends RecyclerView.Adapter<PaletteAdapter.PaletteViewHolder> {

    private final Context context;
    private final PaletteLayoutManager linearLayoutManager;
    List<LabelModel> palettes = new ArrayList<>();
    /**
     * The middle of the int range, 1073741823, so the user can scroll about a billion items either
     * way. This position maps to palette 0.
     */
    int basePosition = Integer.MAX_VALUE / 2;
    /**
     * Pixels moved by one step in scrollToPrevious or scrollToNext. It stays 0 until setPalettes
     * runs.
     */
    private int scrollDistance;
    /**
     * A palette index (already wrapped), not a list position; -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    private int selectedColor = 0;
    private int selectedColorIndex = -1;
    private int leftPadding;
    private boolean invertColors = false;

    /**
     * -1 means no choice is pending. pendingPosition holds the picker index and pendingColor holds
     * that picker's color.
     */
    private int pendingPaletteIndex = -1;
    private int pendingPosition;
    private int pendingColor;
    RecyclerView recyclerView;

    /**
     * Static, so it is shared by every adapter instance. A PublishSubject delivers only colors
     * emitted after a subscriber joins, so a subscriber that joins after setPalettes misses the
     * first color.
     */
    private static PublishSubject<Integer> selectedColorSubject = PublishSubject.create();

    public PaletteAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        recyclerView.setAdapter(this);
        linearLayoutManager = new PaletteLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView = recyclerView;
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // The snap helper settles the list on the item nearest the center after a fling.
        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * The list must hold at least one palette, and the first palette needs at least one color;
     * otherwise get(0) throws.
     */
    public void setPalettes(List<LabelModel> palettes) {
        this.palettes = palettes;

        selectedColor = palettes.get(0).getIds().get(0);
        selectedColorIndex = 0;
        selectedPosition = 0;
        setSelectedColor(palettes.get(0).getIds().get(0));

        Resources r = context.getResources();
        int colorPickerViewWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 211, r.getDisplayMetrics()));
        int palettePadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, r.getDisplayMetrics()));
        int paletteViewWidth = getScreenWidth() - colorPickerViewWidth - palettePadding;
        // Worked example at 1080 px wide and density 3. The picker is 633 px, the padding 126 px
        // and paletteViewWidth 321 px, so leftPadding is 540 - 316 - 80 = 144 and scrollDistance
        // is 633 + 160 = 793.
        leftPadding = getScreenWidth() / 2 - colorPickerViewWidth / 2 - paletteViewWidth / 4;
        // Equals the item width set in onCreateViewHolder, so each step moves exactly one item.
        scrollDistance = colorPickerViewWidth + paletteViewWidth / 2;
        linearLayoutManager.scrollToPositionWithOffset(basePosition, leftPadding);
        notifyDataSetChanged();
    }

    @Override
    public PaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_palette, parent, false);

        Resources r = context.getResources();
        ViewGroup.LayoutParams params = itemView.getLayoutParams();

        int colorPickerViewWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 211, r.getDisplayMetrics()));
        int palettePadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, r.getDisplayMetrics()));
        // The same formula as scrollDistance, which keeps the item width and the scroll step
        // equal.
        params.width = colorPickerViewWidth + (getScreenWidth() - colorPickerViewWidth - palettePadding) / 2;
        itemView.setLayoutParams(params);

        return new PaletteViewHolder(itemView);
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    @Override
    public void onBindViewHolder(final PaletteViewHolder holder, int position) {
        // Change the values of a ViewHolder
        position = wrapPosition(position);
        // The holder stores the palette index, not the list position; pickColor copies it into
        // selectedPosition or pendingPaletteIndex.
        holder.position = position;
        LabelModel palette = palettes.get(position);

        holder.title = palette.getName();
        holder.paletteTitle.setText(holder.title);

        // A palette is locked only when it is disabled and there is no active purchase.
        if (!palette.isEnabled() && !EventBus.getInstance().hasActivePurchase()) {
            holder.locked = true;
            holder.lockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.locked = false;
            holder.lockLayout.setVisibility(View.GONE);
        }

        List<Integer> colorList = palette.getIds();
        for (int i = 0; i < colorList.size(); i++) {
            // holder.pickers has nine entries, so a palette can hold at most nine colors.
            ColorPickerView picker = holder.pickers.get(i);
            picker.setVisibility(View.VISIBLE);
            Integer color = colorList.get(i);
            if (invertColors) {
                // In inverted mode a picker shows a gradient from the color to a lighter shade of
                // it; getColor later supplies the color that gets selected.
                picker.setGradientColors(color, ColorLightener.lighten(color));
            } else {
                picker.setColor(color);
            }
            // Clears any highlight left from an earlier bind; only the check below sets it again.
            picker.setShowBackground(false);
        }
        // A shorter palette hides the pickers past its colors, so a recycled holder shows none of
        // an earlier palette's colors or highlight.
        for (int i = colorList.size(); i < holder.pickers.size(); i++) {
            holder.pickers.get(i).setVisibility(View.INVISIBLE);
        }

        // The check compares palette indexes, so every list position that wraps to the selected
        // palette shows the highlight.
        if (position == selectedPosition && selectedColorIndex >= 0) {
            holder.pickers.get(selectedColorIndex).setShowBackground(true);

        }
    }

    @Override
    public int getItemCount() {
        // With no palettes the list is empty, so wrapPosition is never asked to divide by zero.
        return palettes.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    // Maps a position of the endless list to an index in the palette list.
    int wrapPosition(int position) {
        // In Java the result of % takes the sign of the left side, so positions before
        // basePosition give negative values. The loop fixes these: with 3 palettes, basePosition -
        // 1 gives -1, which becomes 2.
        int wrappedPosition = (position - basePosition) % palettes.size();
        while (wrappedPosition < 0) {
            wrappedPosition += palettes.size();
        }
        return wrappedPosition;
    }

    public class PaletteViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public String title;
        @BindView(R.id.paletteTitle)
        TextView paletteTitle;
        @BindView(R.id.lockLayout)
        FrameLayout lockLayout;
        @BindView(R.id.colorPicker00)
        ColorPickerView colorPicker00;
        @BindView(R.id.colorPicker01)
        ColorPickerView colorPicker01;
        @BindView(R.id.colorPicker02)
        ColorPickerView colorPicker02;
        @BindView(R.id.colorPicker03)
        ColorPickerView colorPicker03;
        @BindView(R.id.colorPicker04)
        ColorPickerView colorPicker04;
        @BindView(R.id.colorPicker05)
        ColorPickerView colorPicker05;
        @BindView(R.id.colorPicker06)
        ColorPickerView colorPicker06;
        @BindView(R.id.colorPicker07)
        ColorPickerView colorPicker07;
        @BindView(R.id.colorPicker08)
        ColorPickerView colorPicker08;

        /**
         * Filled in picker-index order, 0 to 8, which is the index used by pickColor and
         * selectedColorIndex.
         */
        List<ColorPickerView> pickers = new ArrayList<>();
        boolean locked;

        public PaletteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            pickers.add(colorPicker00);
            pickers.add(colorPicker01);
            pickers.add(colorPicker02);
            pickers.add(colorPicker03);
            pickers.add(colorPicker04);
            pickers.add(colorPicker05);
            pickers.add(colorPicker06);
            pickers.add(colorPicker07);
            pickers.add(colorPicker08);

        }

        @OnClick
        void onClickPicker00() {
            pickColor(0);
        }

        @OnClick
        void onClickPicker01() {
            pickColor(1);
        }

        @OnClick
        void onClickPicker02() {
            pickColor(2);
        }

        @OnClick
        void onClickPicker03() {
            pickColor(3);
        }

        @OnClick
        void onClickPicker04() {
            pickColor(4);
        }

        @OnClick
        void onClickPicker05() {
            pickColor(5);
        }

        @OnClick
        void onClickPicker06() {
            pickColor(6);
        }

        @OnClick
        void onClickPicker07() {
            pickColor(7);
        }

        @OnClick
        void onClickPicker08() {
            pickColor(8);
        }

        private void pickColor(int index) {
            if (locked) {
                // Locked palette: show the offer and remember the choice until a purchase is made.
                AnalyticsReporter.EventParams eventParams = new AnalyticsReporter.EventParams("",
                        EventBus.getSubscriptionSku(),
                        -1L,
                        title,
                        -1.0F);
                Intent intent = OfferActivity.createIntent(context, eventParams);
                context.startActivity(intent);

                // Stores the palette index, so a later applyPendingSelection highlights every copy
                // of that palette.
                pendingPaletteIndex = position;
                pendingPosition = index;
                pendingColor = pickers.get(pendingPosition).getColor();
            } else {
                selectedPosition = position;
                // The color is read from the picker itself, so it is what the picker currently
                // shows.
                setSelectedColor(pickers.get(index).getColor());
                selectedColorIndex = index;
                // A full rebind moves the highlight to the new picker and removes it from the old
                // one.
                notifyDataSetChanged();
            }
        }
    }

    public static Observable<Integer> getSelectedColors() {
        return selectedColorSubject;
    }

    public void setInvertColors(boolean invert) {
        invertColors = invert;
        notifyDataSetChanged();
    }

    /**
     * Does nothing unless a purchase is active and a choice is pending. It then resets the pending
     * index, so a second call has no effect.
     */
    public void applyPendingSelection() {
        if (EventBus.getInstance().hasActivePurchase() && pendingPaletteIndex >= 0) {
            selectedPosition = pendingPaletteIndex;
            setSelectedColor(pendingColor);
            selectedColorIndex = pendingPosition;
            notifyDataSetChanged();
            pendingPaletteIndex = -1;
        }
    }

    private void setSelectedColor(int color) {
        selectedColor = color;
        selectedColorSubject.onNext(selectedColor);
    }

    /**
     * Ignored while the list is moving, so repeated taps do not stack scroll offsets and leave the
     * list between snap points.
     */
    public void scrollToPrevious() {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            recyclerView.smoothScrollBy(-scrollDistance, 0);
    }

    public void scrollToNext() {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            recyclerView.smoothScrollBy(scrollDistance, 0);
    }

    /**
     * The caller must pass a palette index, not a list position, and a color that matches that
     * picker; none of the values is checked here.
     */
    public void select(int color, int paletteIndex, int paletteColorIndex) {
        selectedPosition = paletteIndex;
        selectedColorIndex = paletteColorIndex;
        setSelectedColor(color);
        notifyDataSetChanged();
    }
}
