/*
 * Binds a single-preview row holder to its layout. The constructor resolves the preview, the
 * labels, the spacers and the delete button under the source view. It routes delete-button and
 * card clicks to the holder's onDeleteClicked and onCardClicked. unbind clears the holder's fields
 * and both listeners, and it may be called only once.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class MyWorksListAdapter$ViewHolderTiled_ViewBinding implements Unbinder {
  private MyWorksListAdapter.ViewHolderTiled target;

  /**
   * Kept so unbind can remove the listener after the holder field is nulled.
   */
  private View deleteButtonView;

  /**
   * The card has no holder field, so this is the only reference through which its listener can be
   * removed.
   */
  private View cardView;

  public MyWorksListAdapter$ViewHolderTiled_ViewBinding(
      final MyWorksListAdapter.ViewHolderTiled target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws during construction.
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
    target.freeLabel = Utils.findRequiredViewAsType(source, R.id.freeLabel, "field 'freeLabel'", TextView.class);
    target.newLabel = Utils.findRequiredViewAsType(source, R.id.newLabel, "field 'newLabel'", TextView.class);
    target.topPadding = Utils.findRequiredView(source, R.id.topPadding, "field 'topPadding'");
    target.bottomPadding = Utils.findRequiredView(source, R.id.bottomPadding, "field 'bottomPadding'");
    // Fetched once as a View so the same instance is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
    deleteButtonView = view;
    // Debounced, so quick repeat taps produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onCardClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWorksListAdapter.ViewHolderTiled target = this.target;
    // The target is nulled below, so a repeated unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.freeLabel = null;
    target.newLabel = null;
    target.topPadding = null;
    target.bottomPadding = null;
    target.deleteButton = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
