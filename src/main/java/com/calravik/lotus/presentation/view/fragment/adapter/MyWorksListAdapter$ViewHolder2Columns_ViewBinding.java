/*
 * Connects a two-column row holder to its inflated layout. The constructor looks up each id under
 * the source view, fills the holder's fields and attaches click listeners that call the holder's
 * preview and delete handlers. unbind reverses all of it. The views that carry listeners are also
 * kept in this object's own fields, because unbind needs them after the holder's fields are
 * nulled, and the left card has no holder field at all. unbind can run only once.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class MyWorksListAdapter$ViewHolder2Columns_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind; a null value marks the binding as already released.
   */
  private MyWorksListAdapter.ViewHolder2Columns target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View rightCardView;

  private View leftDeleteButtonView;

  private View rightDeleteButtonView;

  private View leftCardView;

  public MyWorksListAdapter$ViewHolder2Columns_ViewBinding(
      final MyWorksListAdapter.ViewHolder2Columns target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id or a view of another class throws at construction,
    // and the quoted text names the field in the message.
    target.leftPreview = Utils.findRequiredViewAsType(source, R.id.leftPreview, "field 'leftPreview'", ImageView.class);
    target.leftFreeLabel = Utils.findRequiredViewAsType(source, R.id.leftFreeLabel, "field 'leftFreeLabel'", TextView.class);
    target.leftNewLabel = Utils.findRequiredViewAsType(source, R.id.leftNewLabel, "field 'leftNewLabel'", TextView.class);
    target.rightPreview = Utils.findRequiredViewAsType(source, R.id.rightPreview, "field 'rightPreview'", ImageView.class);
    target.rightFreeLabel = Utils.findRequiredViewAsType(source, R.id.rightFreeLabel, "field 'rightFreeLabel'", TextView.class);
    target.rightNewLabel = Utils.findRequiredViewAsType(source, R.id.rightNewLabel, "field 'rightNewLabel'", TextView.class);
    // Looked up as a plain View first because the same view both fills the field and receives the
    // listener; the cast then checks that it is a CardView.
    view = Utils.findRequiredView(source, R.id.rightCard, "field 'rightCard' and method 'onClickRightPreview'");
    target.rightCard = Utils.castView(view, R.id.rightCard, "field 'rightCard'", CardView.class);
    rightCardView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightPreview();
      }
    });
    target.topPadding = Utils.findRequiredView(source, R.id.topPadding, "field 'topPadding'");
    target.bottomPadding = Utils.findRequiredView(source, R.id.bottomPadding, "field 'bottomPadding'");
    view = Utils.findRequiredView(source, R.id.leftDeleteButton, "field 'leftDeleteButton' and method 'onLeftDeleteClicked'");
    target.leftDeleteButton = Utils.castView(view, R.id.leftDeleteButton, "field 'leftDeleteButton'", ImageButton.class);
    leftDeleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightDeleteButton, "field 'rightDeleteButton' and method 'onRightDeleteClicked'");
    target.rightDeleteButton = Utils.castView(view, R.id.rightDeleteButton, "field 'rightDeleteButton'", ImageButton.class);
    rightDeleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightDeleteClicked();
      }
    });
    // The left card has no holder field, so only its listener is wired and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.leftCard, "method 'onClickLeftPreview'");
    leftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftPreview();
      }
    });
  }

  @Override
  public void unbind() {
    MyWorksListAdapter.ViewHolder2Columns target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftPreview = null;
    target.leftFreeLabel = null;
    target.leftNewLabel = null;
    target.rightPreview = null;
    target.rightFreeLabel = null;
    target.rightNewLabel = null;
    target.rightCard = null;
    target.topPadding = null;
    target.bottomPadding = null;
    target.leftDeleteButton = null;
    target.rightDeleteButton = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // holder.
    rightCardView.setOnClickListener(null);
    rightCardView = null;
    leftDeleteButtonView.setOnClickListener(null);
    leftDeleteButtonView = null;
    rightDeleteButtonView.setOnClickListener(null);
    rightDeleteButtonView = null;
    leftCardView.setOnClickListener(null);
    leftCardView = null;
  }
}
