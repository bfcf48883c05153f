/*
 * Lays out saved works in a RecyclerView, either one work per row or, by default, a repeating
 * pattern of rows with two previews and rows with one. getRowType, getItemIndex and getRowCount
 * together map row indices to work indices. onCreateViewHolder and onBindViewHolder choose the
 * holder from that mapping, load each preview through Glide and store the row's first work index
 * in the holder. Holder clicks pass that index back to openEditor or deleteWork, so works,
 * singleColumn and deleteMode should not change between binding and clicking without the adapter
 * being notified.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.calravik.lotus.R;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.tools.LotusLog;
import com.calravik.lotus.tools.RequestManagerProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MyWorksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private Fragment fragment;
    /**
     * Null until setWorks; getItemCount then reports zero rows, but the other lookups index into
     * it directly.
     */
    private List<TimingRecord> works;
    private final DeleteListener deleteListener;
    /**
     * Controls the delete buttons on bound rows; it changes only through setDeleteMode, which
     * rebinds every row.
     */
    private boolean deleteMode;

    /**
     * Receives the work's project id, not its list index.
     */
    public interface DeleteListener {
        void onDeleteRequested(long projectId);
    }

    public class ViewHolderTiled extends RecyclerView.ViewHolder {
        /**
         * Index in works of this row's work; -1 until onBindViewHolder sets it, and it is
         * overwritten each time a reused holder is bound.
         */
        private int position = -1;
        @BindView(R.id.previewImage)
        ImageView previewImage;
        @BindView(R.id.freeLabel)
        TextView freeLabel;
        @BindView(R.id.newLabel)
        TextView newLabel;
        @BindView(R.id.topPadding)
        View topPadding;
        @BindView(R.id.bottomPadding)
        View bottomPadding;
        @BindView(R.id.deleteButton)
        ImageButton deleteButton;

        public ViewHolderTiled(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.deleteButton)
        void onDeleteClicked() {
            deleteWork(position);
        }
        @OnClick(R.id.cardView)
        void onCardClicked() {
            openEditor(position);
        }
    }

    public class ViewHolder2Columns extends RecyclerView.ViewHolder {
        /**
         * Index of the left work; the right card always uses this value plus one.
         */
        private int position = -1;
        @BindView(R.id.leftPreview)
        ImageView leftPreview;
        @BindView(R.id.leftFreeLabel)
        TextView leftFreeLabel;
        @BindView(R.id.leftNewLabel)
        TextView leftNewLabel;
        @BindView(R.id.rightPreview)
        ImageView rightPreview;
        @BindView(R.id.rightFreeLabel)
        TextView rightFreeLabel;
        @BindView(R.id.rightNewLabel)
        TextView rightNewLabel;
        @BindView(R.id.rightCard)
        CardView rightCard;
        @BindView(R.id.topPadding)
        View topPadding;
        @BindView(R.id.bottomPadding)
        View bottomPadding;
        @BindView(R.id.leftDeleteButton)
        ImageButton leftDeleteButton;
        @BindView(R.id.rightDeleteButton)
        ImageButton rightDeleteButton;

        public ViewHolder2Columns(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.leftDeleteButton)
        void onLeftDeleteClicked() {
            deleteWork(position);
        }
        @OnClick(R.id.rightDeleteButton)
        void onRightDeleteClicked() {
            // The right card holds the work after the left one: row 2 stores position 3, so this
            // deletes work 4.
            deleteWork(position + 1);
        }
        @OnClick(R.id.leftCard)
        void onClickLeftPreview() {
            openEditor(position);
        }
        @OnClick(R.id.rightCard)
        void onClickRightPreview() {
            openEditor(position + 1);
        }
    }

    /**
     * These values serve both as row types and as view types, with opposite meanings. Row type 2
     * (viewTypeTiled) means two previews and maps to view type 1 (viewTypeTwoColumns), which
     * creates ViewHolder2Columns. Row type 1 maps to view type 2 and ViewHolderTiled.
     */
    private final int viewTypeTwoColumns = 1;
    private final int viewTypeTiled = 2;

    @Override
    public int getItemViewType(int position) {
        // Swaps the value: row 0 has row type 2 and gets view type 1, the two-column holder.
        if (getRowType(position) == viewTypeTiled) {
            return viewTypeTwoColumns;
        } else {
            return viewTypeTiled;
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the row indices, so an id does not follow a work when rows shift.
        return position;
    }

    // A row type of 2 shows two previews, 1 shows one. Row 0 shows two, row 1 one,
    // then rows repeat as two, two, one.
    public int getRowType(int index) {
        // Example: index 5 gives (5-2)%3 = 0, so two previews; index 7 gives 5%3 = 2, so one. In
        // single-column mode every row is type 1, one preview.
        int result;

        if (singleColumn) {
            result = viewTypeTwoColumns;
        } else {
            if (index == 0) {
                result = viewTypeTiled;
            } else if (index == 1) {
                result = viewTypeTwoColumns;
            } else {
                if ((index-2) % 3 < 2) {
                    result = viewTypeTiled;
                } else {
                    result = viewTypeTwoColumns;
                }
            }
        }

        return result;
    }

    // Index of the first work shown in the given row.
    public int getItemIndex(int index) {
        // Each three-row cycle covers five works. Row 6: (6-2)/3 = 1, so 3 + 5 = 8, and 4%3 = 1
        // adds 2, giving 10. Row 4: 3 + 0 + 4 = 7.
        int result;

        if (singleColumn) {
            result = index;
        } else {
            if (index == 0) {
                result = 0;
            } else if (index == 1) {
                result = 2;
            } else {
                result = 3 + (index-2)/3*5;
                if ((index-2) % 3 == 1) {
                    result+=2;
                } else if ((index-2) % 3 == 2) {
                    result+=4;
                }
            }
        }

        return result;
    }

    /**
     * Counts the rows needed to show every work. After the first three works, each full group of
     * five adds three rows; a remainder of 1–2 works adds one row and 3–4 adds two. Example: 9
     * works give (6/5)*3 + 2 = 5 rows, plus one for remainder 1, so 6 rows, and the last row holds
     * work 8 alone.
     */
    private int getRowCount() {
        final int worksSize = works.size();
        int result;

        if (singleColumn) {
            result = worksSize;
        } else {
            // One or two works fit in row 0; a third adds row 1.
            if (worksSize == 0) {
                result = 0;
            } else if (worksSize < 3) {
                result = 1;
            } else if (worksSize == 3) {
                result = 2;
            } else {
                result = (worksSize-3)/5*3 + 2;
                final int offset = (worksSize - 3) % 5;
                if (offset == 5) {
                    result+=3;
                } else if (offset > 2) {
                    result+=2;
                } else if (offset > 0) {
                    result++;
                }
            }
        }

        return result;
    }

    public MyWorksListAdapter(Context context, DeleteListener deleteListener) {
        this.context = context;
        this.deleteListener = deleteListener;
    }

    /**
     * False gives the mixed layout; true puts one work in each row, so row and work indices are
     * equal.
     */
    boolean singleColumn = false;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any view type other than the two constants; getItemViewType produces
        // only those two.
        RecyclerView.ViewHolder result = null;

        if (viewType == viewTypeTwoColumns) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_list_row_2_columns, parent, false);
            result = new ViewHolder2Columns(itemView);
        } else if (viewType == viewTypeTiled) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_list_row_1_column, parent, false);
            result = new ViewHolderTiled(itemView);
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        int rowType = getRowType(index);
        // Row type 1 means one preview, and getItemViewType sent such rows to ViewHolderTiled, so
        // this cast matches; the two-column cast below relies on the same pairing.
        if (rowType != viewTypeTiled) {
            LotusLog.logDebug("bind holder with one column for row index: " + Integer.toString(index));
            ViewHolderTiled viewHolderTiled = (ViewHolderTiled)holder;
            // Only the first row shows the top spacer and only the last row the bottom one; both
            // are set on every bind because holders are reused.
            if (index == 0) {
                viewHolderTiled.topPadding.setVisibility(View.VISIBLE);
            } else {
                viewHolderTiled.topPadding.setVisibility(View.GONE);
            }
            if (index == getRowCount() - 1) {
                viewHolderTiled.bottomPadding.setVisibility(View.VISIBLE);
            } else {
                viewHolderTiled.bottomPadding.setVisibility(View.GONE);
            }


            if (deleteMode) {
                viewHolderTiled.deleteButton.setVisibility(View.VISIBLE);
            } else {
                viewHolderTiled.deleteButton.setVisibility(View.GONE);
            }

            // The holder keeps the work index so its click handlers can find the work without the
            // row index.
            int workIndex = getItemIndex(index);
            viewHolderTiled.setPosition(workIndex);
            loadPreview(viewHolderTiled.previewImage, works.get(workIndex));
        } else {
            LotusLog.logDebug("bind holder with two columns for row index: " + Integer.toString(index));
            ViewHolder2Columns viewHolderTwoColumns = (ViewHolder2Columns)holder;
            if (index == 0) {
                viewHolderTwoColumns.topPadding.setVisibility(View.VISIBLE);
            } else {
                viewHolderTwoColumns.topPadding.setVisibility(View.GONE);
            }
            if (index == getRowCount() - 1) {
                viewHolderTwoColumns.bottomPadding.setVisibility(View.VISIBLE);
            } else {
                viewHolderTwoColumns.bottomPadding.setVisibility(View.GONE);
            }
            int workLeftIndex = getItemIndex(index);
            loadPreview(viewHolderTwoColumns.leftPreview, works.get(workLeftIndex));

            if (deleteMode) {
                viewHolderTwoColumns.leftDeleteButton.setVisibility(View.VISIBLE);
            } else {
                viewHolderTwoColumns.leftDeleteButton.setVisibility(View.GONE);
            }

            if (getRowType(index) == viewTypeTiled) {
                // The last row can hold one leftover work: with 4 works, row 2 shows only work 3.
                // The right card is then made invisible, keeping its space, and its image request
                // is cleared.
                if (workLeftIndex + 1 >= works.size()) {
                    viewHolderTwoColumns.rightCard.setVisibility(View.INVISIBLE);
                    loadPreview(viewHolderTwoColumns.rightPreview, null);
                } else {
                    viewHolderTwoColumns.rightCard.setVisibility(View.VISIBLE);
                    loadPreview(viewHolderTwoColumns.rightPreview, works.get(workLeftIndex+1));
                    if (deleteMode) {
                        viewHolderTwoColumns.rightDeleteButton.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderTwoColumns.rightDeleteButton.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolderTwoColumns.rightCard.setVisibility(View.INVISIBLE);
            }
            viewHolderTwoColumns.setPosition(workLeftIndex);
        }
    }

    /**
     * Returns the myWorks folder under the app's external files directory with a trailing slash,
     * creating it on first use; if it can't be created this throws IOException, which loadPreview
     * turns into the placeholder.
     */
    private String getWorksDirectory() throws IOException {
        File filesDir = context.getExternalFilesDir(null);
        File worksDir = new File(filesDir + "/myWorks");

        if (!worksDir.exists()) {
            if (!worksDir.mkdirs()) {
                throw new IOException("can't create cache folder");
            }
        }
        return worksDir.getAbsolutePath() + "/";
    }

    /**
     * A null work shows the placeholder. Otherwise the preview is <projectId>.png in the works
     * directory. Either way an earlier load into the same view, from before the row was reused,
     * is cancelled.
     */
    private void loadPreview(final ImageView imageView, TimingRecord work) {
        if (work == null) {
            RequestManagerProvider.getRequestManager(fragment).clear(imageView);
            imageView.setImageResource(R.drawable.zaglushka);
        } else {
            try {
                final String filename = getWorksDirectory() + Long.toString(work.getProjectId()) + ".png";
                LotusLog.logDebug("bind image with filename: "+filename);
                File file = new File(filename);
                // The signature includes the file's last-modified time, so Glide's cache key
                // changes when a preview is rewritten and the new image is loaded instead of a
                // cached one; a missing file gives 0.
                RequestManagerProvider.getRequestManager(fragment).load(filename)
                        .placeholder(R.drawable.zaglushka).centerCrop()
                        .signature(new MediaStoreSignature("image/png",
                                file.lastModified(), 0))
                              .into(new DrawableImageViewTarget(imageView){
                                  // Sets the drawable directly on arrival, without running a
                                  // transition.
                                  @Override
                                  public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                                      LotusLog.logDebug("set image drawable for "+filename);
                                      imageView.setImageDrawable(resource);
                                  }
                              });



            } catch (IOException ex) {
                ex.printStackTrace();
                imageView.setImageResource(R.drawable.zaglushka);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getRowCount is never reached before setWorks.
        return (works == null ? 0 : getRowCount());
    }

    /**
     * Only stores the reference; no notify call happens here, so rows already bound are not
     * refreshed by this call alone.
     */
    public void setWorks(List<TimingRecord> works) {
        this.works = works;
    }

    /**
     * Rebinds all rows so each holder's delete buttons take the new visibility.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    /**
     * Both the row count and the row-to-work mapping change, so every row is rebound; a null
     * Boolean throws on unboxing.
     */
    public void setSingleColumn(Boolean singleColumn) {
        this.singleColumn = singleColumn;
        notifyDataSetChanged();
    }

    /**
     * Opens the editor on the work's project, picture and category ids.
     */
    private void openEditor(int index) {
        // The index comes from a holder's stored position and is read against the current list, so
        // it must still be valid there.
        TimingRecord work = works.get(index);
        long projectId = work.getProjectId();
        long pictureId = work.getPictureId();
        long categoryId = work.getCategoryId();
        Intent intent = EditorActivity.createIntent(context, projectId, pictureId, categoryId);
        context.startActivity(intent);
    }

    /**
     * The index must be valid in works; only the project id reaches the listener.
     */
    private void deleteWork(int index) {
        long projectId = works.get(index).getProjectId();
        deleteListener.onDeleteRequested(projectId);
    }
}
