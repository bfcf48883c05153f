/*
 * Shows a list of ItemModel previews as RecyclerView rows. getSpan, getPreviewIndex and
 * getRowCount map row positions to item indices, onBindViewHolder fills a two-column or
 * single-tile holder through bindPreview, and a click maps back to an item index for openPreview.
 * In simple layout every row is a single tile holding one item. setItems and setActivity have to
 * run before the list asks for counts or binds rows, since getRowCount reads items and image
 * handling uses activity.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.presenter.PictureItemPresenter;
import com.calravik.lotus.presentation.view.custom.SquareImageView;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.RequestManagerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type ids returned by getItemViewType; a two-column row shows two items and a tiled row
     * shows one.
     */
    private final int viewTypeTwoColumns = 1;
    private final int viewTypeTiled = 2;

    private List<ItemModel> items;
    private final PictureItemPresenter presenter;

    Context context;

    /**
     * When true, getSpan, getPreviewIndex and getRowCount map row n to item n one-to-one.
     */
    boolean simpleLayout = false;

    private Activity activity;

    public PreviewListAdapter(Context context, PictureItemPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two below, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder vh = null;
        if (viewType == viewTypeTwoColumns) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preview_list_row_2_columns, parent, false);
            vh = new ViewHolder2Columns(view);
        }
        else if (viewType == viewTypeTiled) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preview_list_row_1_column, parent, false);
            vh = new ViewHolderTiled(view);
        }
        return vh;
    }

    // rows repeat as two two-column rows followed by one single tile, after a leading two-column row and tile
    public int getSpan(int position) {
        if (simpleLayout) return 1;
        if (position == 0) return  2;
        if (position == 1) return 1;
        // Span 2 means a two-column row. Example: positions 2 and 3 give remainders 0 and 1, so
        // they are two-column rows; position 4 gives (4-2)%3 = 2, so it is a tile.
        if ((position - 2) % 3 < 2) return 2;
        else return 1;
    }

    //get index of preview object which corresponds to current position int the list
    public int getPreviewIndex(int position) {
        if (simpleLayout) return position;
        if (position == 0) return 0;
        if (position == 1) return 2;
        int index = 3;
        // Each three-row cycle after the first two rows consumes five items (2 + 2 + 1), starting
        // at item 3. Example: position 4 gives 3 + 0*5 + 4 = 7, and position 5 gives 3 + 5 = 8.
        index += ((position - 2) / 3) * 5;
        if (((position - 2) % 3) == 1) index += 2;
        else if (((position - 2) % 3) == 2) index += 4;
        return index;

    }

    /**
     * Inverts the mapping to count how many rows are needed to show every item; getItemCount
     * returns this value.
     */
    private int getRowCount() {
        int count = items.size();
        {
            if (simpleLayout) return count;
            if (count == 0) return 0;
            if (count < 3) return 1;
            // Three items fill the first two-column row and the first tile.
            if (count == 3) return 2;
            // After the first three items, each full group of five adds three rows, and the +2
            // covers the two leading rows. Leftover items add one row for 1 or 2 and two rows for
            // 3 or 4. Example: 10 items leave 7, giving 1*3 + 2 = 5 rows, and the remainder 2 adds
            // a sixth row for items 8 and 9.
            count -= 3;
            int newCount = count / 5 * 3 + 2;
            count = count % 5;
            if (count == 5)  {
                newCount += 3;
            } else if (count > 2) {
                newCount += 2;
            } else if (count > 0) {
                newCount++;
            }
        return newCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return  (getSpan(position) == 2) ? viewTypeTwoColumns : viewTypeTiled;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemModel preview;
        if (getSpan(position) == 2) {
            ViewHolder2Columns holder = (ViewHolder2Columns) viewHolder;
            // Top padding appears only above the first row and bottom padding only below the last,
            // so every bind resets both on recycled holders.
            if (position == 0) {
                holder.topPadding.setVisibility(View.VISIBLE);
            } else {
                holder.topPadding.setVisibility(View.GONE);
            }
            if (position == getRowCount() - 1) {
                holder.bottomPadding.setVisibility(View.VISIBLE);
            } else {
                holder.bottomPadding.setVisibility(View.GONE);
            }

            // The holder stores the left item's index; the right card's click adds one to it.
            int previewIndex = getPreviewIndex(position);
            holder.setPosition(previewIndex);
            preview = items.get(previewIndex);
            bindPreview(holder.leftPreview, holder.leftNewLabel, holder.leftFreeLabel, preview);

            if (getSpan(position) == 2) {
                // When the last two-column row has no second item, the right card is hidden.
                // Example: with 4 items, row 2 maps to index 3, and 3 + 1 >= 4 hides it. INVISIBLE
                // keeps the card's space in the row.
                if (previewIndex + 1 >= items.size()) {
                    holder.rightCard.setVisibility(View.INVISIBLE);
                    preview = null;
                    bindPreview(holder.rightPreview, holder.rightNewLabel, holder.rightFreeLabel, preview);
                } else {
                    holder.rightCard.setVisibility(View.VISIBLE);
                    holder.position = previewIndex;
                    preview = items.get(previewIndex + 1);
                    bindPreview(holder.rightPreview, holder.rightNewLabel, holder.rightFreeLabel, preview);
                }
            } else holder.rightCard.setVisibility(View.INVISIBLE);
        }
        else {
            ViewHolderTiled holder = (ViewHolderTiled) viewHolder;
            if (position == 0) {
                holder.topPadding.setVisibility(View.VISIBLE);
            } else {
                holder.topPadding.setVisibility(View.GONE);
            }
            if (position == getRowCount() - 1) {
                holder.bottomPadding.setVisibility(View.VISIBLE);
            } else {
                holder.bottomPadding.setVisibility(View.GONE);
            }

            int previewIndex = getPreviewIndex(position);
            holder.setPosition(previewIndex);
            preview = items.get(previewIndex);
            bindPreview(holder.previewImage, holder.newLabel, holder.freeLabel, preview);
        }
    }

    private void bindPreview(SquareImageView previewImage, TextView newLabel, TextView freeLabel, ItemModel preview) {
        // Any load on this view is cleared first, so a recycled view does not receive an image
        // meant for its previous item.
        RequestManagerProvider.getRequestManager(activity).clear(previewImage);
        // A null preview hides the image and both labels, while the image keeps its space.
        if (preview == null) {
            previewImage.setVisibility(View.INVISIBLE);
            newLabel.setVisibility(View.GONE);
            freeLabel.setVisibility(View.GONE);
            return;
        }
        previewImage.setVisibility(View.VISIBLE);
        newLabel.setVisibility(View.GONE);
        freeLabel.setVisibility(View.GONE);
        // The free label is shown when preview.isVisible() is true and no purchase is active.
        // Otherwise the new label shows only for available items.
        if (preview.isVisible() && !EventBus.getInstance().hasActivePurchase()) {
            newLabel.setVisibility(View.GONE);
            freeLabel.setVisibility(View.VISIBLE);
        } else {
            freeLabel.setVisibility(View.GONE);
            if (preview.isAvailable()) newLabel.setVisibility(View.VISIBLE);
            else newLabel.setVisibility(View.GONE);
        }
        // The fixed drawable stays until presenter.loadImage replaces it.
        previewImage.setImageResource(R.drawable.zaglushka);
        presenter.loadImage(preview, previewImage);
    }

    @Override
    public int getItemCount() {
        return getRowCount();
    }

    /**
     * Does not notify the list, so callers refresh it after swapping items.
     */
    public void setItems(List<ItemModel> items) {
        this.items = items;
    }

    public void setSimpleLayout(Boolean isSimple) {
        simpleLayout = isSimple;
        // Span, index and row count all depend on this flag, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public class ViewHolderTiled extends RecyclerView.ViewHolder {

        @BindView(R.id.previewImage)
        SquareImageView previewImage;
        @BindView(R.id.freeLabel)
        TextView freeLabel;
        @BindView(R.id.newLabel)
        TextView newLabel;
        @BindView(R.id.topPadding) View topPadding;
        @BindView(R.id.bottomPadding) View bottomPadding;

        /**
         * Item index of this tile, not its row position; it is set on each bind.
         */
        private int position;

        public ViewHolderTiled(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick
        void onCardClicked() {
            openPreview(position);
        }
    }


    public class ViewHolder2Columns extends RecyclerView.ViewHolder {

        @BindView(R.id.leftPreview)
        SquareImageView leftPreview;
        @BindView(R.id.leftFreeLabel)
        TextView leftFreeLabel;
        @BindView(R.id.leftNewLabel)
        TextView leftNewLabel;
        @BindView(R.id.rightPreview)
        SquareImageView rightPreview;
        @BindView(R.id.rightFreeLabel)
        TextView rightFreeLabel;
        @BindView(R.id.rightNewLabel)
        TextView rightNewLabel;
        @BindView(R.id.rightCard)
        CardView rightCard;
        @BindView(R.id.topPadding) View topPadding;
        @BindView(R.id.bottomPadding) View bottomPadding;

        /**
         * Index of the left item; the right item is the one after it.
         */
        private int position;

        public ViewHolder2Columns(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick
        void onClickLeftPreview() {
            openPreview(position);
        }

        @OnClick
        void onClickRightPreview() {
            // Opens the item after the left one, which is the right card's item.
            openPreview(position + 1);
        }
    }

    /**
     * Clears Glide's memory cache, then opens the picture through the presenter and reports an
     * IMAGE_CHOSEN event with the item id and the presenter's catalog id.
     */
    private void openPreview(int position) {
        RequestManagerProvider.getGlide(activity).clearMemory();
        ItemModel preview = items.get(position);
        presenter.openPicture(preview);

        Map<String, Object> params = new HashMap<>();
        params.put("image_id", preview.getId());
        params.put("category_id", presenter.getCatalogId());
        AnalyticsReporter.dispatchEvent(0, AnalyticsReporter.EventType.IMAGE_CHOSEN, params);

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

        // Clearing the images on recycle cancels their loads and releases the bitmaps held for
        // views leaving the screen.
        super.onViewRecycled(viewHolder);
        // Both images are passed even when the right side was empty.
        if (viewHolder.getItemViewType() == viewTypeTwoColumns) {
            ViewHolder2Columns holder = (ViewHolder2Columns) viewHolder;
            Glide.with(activity).clear(holder.leftPreview);
            Glide.with(activity).clear(holder.rightPreview);
        } else {
            ViewHolderTiled holder = (ViewHolderTiled) viewHolder;
            Glide.with(activity).clear(holder.previewImage);
        }
    }

}
