/*
 * Connects a two-column row holder to its layout. The constructor finds each required view by id,
 * stores it in the holder's fields, and hooks both cards' clicks to the holder's left and right
 * handlers. unbind reverses this once by clearing the holder fields and both click listeners; a
 * second unbind throws.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.custom.SquareImageView;

public class PreviewListAdapter$ViewHolder2Columns_ViewBinding implements Unbinder {
  private PreviewListAdapter.ViewHolder2Columns holder;

  private View viewRightCard;

  private View viewLeftCard;

  public PreviewListAdapter$ViewHolder2Columns_ViewBinding(final PreviewListAdapter.ViewHolder2Columns holder, View source) {
    this.holder = holder;

    View view;
    // Each lookup fails with the quoted field description if the id is absent from the layout or
    // the view has another type.
    holder.leftPreview = Utils.findRequiredViewAsType(source, R.id.leftPreview, "field 'leftPreview'", SquareImageView.class);
    holder.leftFreeLabel = Utils.findRequiredViewAsType(source, R.id.leftFreeLabel, "field 'leftFreeLabel'", TextView.class);
    holder.leftNewLabel = Utils.findRequiredViewAsType(source, R.id.leftNewLabel, "field 'leftNewLabel'", TextView.class);
    holder.rightPreview = Utils.findRequiredViewAsType(source, R.id.rightPreview, "field 'rightPreview'", SquareImageView.class);
    holder.rightFreeLabel = Utils.findRequiredViewAsType(source, R.id.rightFreeLabel, "field 'rightFreeLabel'", TextView.class);
    holder.rightNewLabel = Utils.findRequiredViewAsType(source, R.id.rightNewLabel, "field 'rightNewLabel'", TextView.class);
    // rightCard is both a holder field and a click target, so the view is looked up once, cast,
    // and kept in viewRightCard for unbind.
    view = Utils.findRequiredView(source, R.id.rightCard, "field 'rightCard' and method 'onClickRightPreview'");
    holder.rightCard = Utils.castView(view, R.id.rightCard, "field 'rightCard'", CardView.class);
    viewRightCard = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onClickRightPreview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClickRightPreview();
      }
    });
    holder.topPadding = Utils.findRequiredView(source, R.id.topPadding, "field 'topPadding'");
    holder.bottomPadding = Utils.findRequiredView(source, R.id.bottomPadding, "field 'bottomPadding'");
    // The left card has no holder field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.leftCard, "method 'onClickLeftPreview'");
    viewLeftCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClickLeftPreview();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewListAdapter.ViewHolder2Columns holder = this.holder;
    // A null holder means unbind already ran, so each binding can be cleared only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.leftPreview = null;
    holder.leftFreeLabel = null;
    holder.leftNewLabel = null;
    holder.rightPreview = null;
    holder.rightFreeLabel = null;
    holder.rightNewLabel = null;
    holder.rightCard = null;
    holder.topPadding = null;
    holder.bottomPadding = null;

    // Removing the listeners leaves the card views with no reference back to the holder.
    viewRightCard.setOnClickListener(null);
    viewRightCard = null;
    viewLeftCard.setOnClickListener(null);
    viewLeftCard = null;
  }
}
