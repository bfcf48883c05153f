/*
 * Connects an EditorFragment to the views of its inflated layout and reverses that connection. The
 * constructor looks up each view by id, stores the typed views in the fragment's package-visible
 * fields, and attaches click listeners that forward to the fragment's handler methods. The
 * clickable views are also kept in this object, so that unbind can detach their listeners after
 * the fragment's fields have been cleared. The fragment's ButterKnife.bind call returns this
 * object as its Unbinder, and the fragment calls unbind in onDestroyView.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.custom.EaselImageView;

public class EditorFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; this null value is how a second unbind call is detected.
   */
  private EditorFragment target;

  /**
   * These hold only the views that get click listeners, so unbind can remove the listeners without
   * going through the fragment.
   */
  private View backButtonView;
  private View undoButtonView;
  private View redoButtonView;
  private View shareButtonView;
  private View drawModeButtonView;
  private View gradientModeButtonView;
  private View previousPaletteButtonView;
  private View nextPaletteButtonView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * description in the error, rather than later with a null field.
   */
  public EditorFragment_ViewBinding(final EditorFragment target, View source) {
    this.target = target;

    target.easelImageView = Utils.findRequiredViewAsType(source, R.id.svgImage, "field 'easelImageView'", EaselImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The back, undo, redo and share buttons are both fields and click targets, so each is looked
    // up once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.undoButton, "field 'undoButton' and method 'onUndoButtonClick'");
    target.undoButton = Utils.castView(view, R.id.undoButton, "field 'undoButton'", ImageView.class);
    undoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.redoButton, "field 'redoButton' and method 'onRedoButtonClick'");
    target.redoButton = Utils.castView(view, R.id.redoButton, "field 'redoButton'", ImageView.class);
    redoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onShareButtonClick'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", ImageView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    target.paletteRecyclerView = Utils.findRequiredViewAsType(source, R.id.paletteRecyclerView, "field 'paletteRecyclerView'", RecyclerView.class);
    target.gradientModeButtonImage = Utils.findRequiredViewAsType(source, R.id.gradientModeButtonImage, "field 'gradientModeButtonImage'", ImageView.class);
    target.drawModeButtonImage = Utils.findRequiredViewAsType(source, R.id.drawModeButtonImage, "field 'drawModeButtonImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.easelLoading, "field 'progressBar'", ProgressBar.class);
    // The draw and gradient mode buttons are bound only for clicks; their icons are the separate
    // ImageViews bound above, which setDrawMode and setGradientMode update.
    view = Utils.findRequiredView(source, R.id.drawModeButton, "method 'onDrawModeClick'");
    drawModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gradientModeButton, "method 'onGradientModeClick'");
    gradientModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGradientModeClick();
      }
    });
    // The palette arrows have no field in the fragment; they only forward to scrollToPrevious and
    // scrollToNext on the adapter.
    view = Utils.findRequiredView(source, R.id.previousPaletteButton, "method 'onPreviousPaletteButtonClick'");
    previousPaletteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousPaletteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPaletteButton, "method 'onNextPaletteButtonClick'");
    nextPaletteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPaletteButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditorFragment target = this.target;
    // A second call throws instead of doing nothing, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the retained fragment from holding the destroyed view tree until
    // the next onCreateView.
    target.easelImageView = null;
    target.toolbar = null;
    target.backButton = null;
    target.undoButton = null;
    target.redoButton = null;
    target.shareButton = null;
    target.paletteRecyclerView = null;
    target.gradientModeButtonImage = null;
    target.drawModeButtonImage = null;
    target.progressBar = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // anonymous listeners hold through the captured target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    undoButtonView.setOnClickListener(null);
    undoButtonView = null;
    redoButtonView.setOnClickListener(null);
    redoButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    drawModeButtonView.setOnClickListener(null);
    drawModeButtonView = null;
    gradientModeButtonView.setOnClickListener(null);
    gradientModeButtonView = null;
    previousPaletteButtonView.setOnClickListener(null);
    previousPaletteButtonView = null;
    nextPaletteButtonView.setOnClickListener(null);
    nextPaletteButtonView = null;
  }
}
