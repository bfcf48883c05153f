/*
 * Connects a single-tile row holder to its layout. The constructor finds the image, both labels
 * and the padding views by id, stores them in the holder, and routes clicks on the card to
 * onCardClicked. unbind clears those fields and the listener, and throws if it is called a second
 * time.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.custom.SquareImageView;

public class PreviewListAdapter$ViewHolderTiled_ViewBinding implements Unbinder {
  private PreviewListAdapter.ViewHolderTiled holder;

  private View viewCard;

  public PreviewListAdapter$ViewHolderTiled_ViewBinding(final PreviewListAdapter.ViewHolderTiled holder, View source) {
    this.holder = holder;

    View view;
    holder.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", SquareImageView.class);
    holder.freeLabel = Utils.findRequiredViewAsType(source, R.id.freeLabel, "field 'freeLabel'", TextView.class);
    holder.newLabel = Utils.findRequiredViewAsType(source, R.id.newLabel, "field 'newLabel'", TextView.class);
    holder.topPadding = Utils.findRequiredView(source, R.id.topPadding, "field 'topPadding'");
    holder.bottomPadding = Utils.findRequiredView(source, R.id.bottomPadding, "field 'bottomPadding'");
    // The card is only a click target, not a holder field, so viewCard keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onCardClicked'");
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewListAdapter.ViewHolderTiled holder = this.holder;
    // The holder is nulled on the first unbind, so this check makes each binding single-use.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.previewImage = null;
    holder.freeLabel = null;
    holder.newLabel = null;
    holder.topPadding = null;
    holder.bottomPadding = null;

    // Removing the listener drops the card's reference to the holder.
    viewCard.setOnClickListener(null);
    viewCard = null;
  }
}
