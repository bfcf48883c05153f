package com.calravik.lotus.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

/**
 * Binds MyWorksFragment's view fields and click handlers to the inflated layout. unbind reverses
 * every assignment.
 */
public class MyWorksFragment_ViewBinding implements Unbinder {
  private MyWorksFragment target;

  private View editModeButtonView;
  private View doneButtonView;
  private View tileModeButtonView;
  private View selectPictureButtonView;

  public MyWorksFragment_ViewBinding(MyWorksFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.defaultTitleTextView = Utils.findRequiredViewAsType(source, R.id.defaultTitleTextView, "field 'defaultTitleTextView'", TextView.class);
    target.deletionTitleTextView = Utils.findRequiredViewAsType(source, R.id.deletionTitleTextView, "field 'deletionTitleTextView'", TextView.class);
    // Each button is looked up once and used both as the field value and as the click target.
    // Lookup fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.editModeButton, "field 'editModeButton' and method 'onEditModeButtonClicked'");
    target.editModeButton = Utils.castView(view, R.id.editModeButton, "field 'editModeButton'", ImageView.class);
    editModeButtonView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditModeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onDoneButtonClicked'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tileModeButton, "field 'tileModeButton' and method 'onTileModeButton'");
    target.tileModeButton = Utils.castView(view, R.id.tileModeButton, "field 'tileModeButton'", ImageView.class);
    tileModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTileModeButton();
      }
    });
    target.previewList = Utils.findRequiredViewAsType(source, R.id.previewList, "field 'previewList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    // This button only has a click handler and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.selectPictureButton, "method 'onSelectPictureButtonClicked'");
    selectPictureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPictureButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWorksFragment target = this.target;
    // A second unbind call throws, so each bind must be matched by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.defaultTitleTextView = null;
    target.deletionTitleTextView = null;
    target.editModeButton = null;
    target.doneButton = null;
    target.tileModeButton = null;
    target.previewList = null;
    target.emptyLayout = null;

    // Listeners are removed so the detached views no longer hold the fragment.
    editModeButtonView.setOnClickListener(null);
    editModeButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    tileModeButtonView.setOnClickListener(null);
    tileModeButtonView = null;
    selectPictureButtonView.setOnClickListener(null);
    selectPictureButtonView = null;
  }
}
