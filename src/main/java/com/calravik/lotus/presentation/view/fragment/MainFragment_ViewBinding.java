/*
 * Connects a MainFragment to its layout: it stores the nav button containers and tab icons in the
 * fragment's fields, and routes clicks on the three buttons to the fragment's click handlers. The
 * button views are kept here so unbind can clear the fragment's fields, detach the listeners and
 * throw if called again.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View catalogButtonView;
  /**
   * Each view reference is held only so unbind can detach its listener.
   */
  private View myWorksButtonView;
  private View settingsButtonView;

  /**
   * Every lookup is required, so a layout missing an id fails during binding with the quoted
   * description in the error.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.catalogButton, "field 'catalogButton' and method 'onCatalogButtonClick'");
    target.catalogButton = Utils.castView(view, R.id.catalogButton, "field 'catalogButton'", FrameLayout.class);
    catalogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogButtonClick();
      }
    });
    target.catalogButtonImageView = Utils.findRequiredViewAsType(source, R.id.catalogButtonImageView, "field 'catalogButtonImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myWorksButton, "field 'myWorksButton' and method 'onMyWorksButtonClick'");
    target.myWorksButton = Utils.castView(view, R.id.myWorksButton, "field 'myWorksButton'", FrameLayout.class);
    myWorksButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyWorksButtonClick();
      }
    });
    target.myWorksButtonImageView = Utils.findRequiredViewAsType(source, R.id.myWorksButtonImageView, "field 'myWorksButtonImageView'", ImageView.class);
    target.settingsButtonImageView = Utils.findRequiredViewAsType(source, R.id.settingsButtonImageView, "field 'settingsButtonImageView'", ImageView.class);
    // The settings button is bound only for clicks; the settings tab icon is the separate
    // settingsButtonImageView field.
    view = Utils.findRequiredView(source, R.id.settingsButton, "method 'onSettingsButtonClick'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogButton = null;
    target.catalogButtonImageView = null;
    target.myWorksButton = null;
    target.myWorksButtonImageView = null;
    target.settingsButtonImageView = null;

    // Detaching the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    catalogButtonView.setOnClickListener(null);
    catalogButtonView = null;
    myWorksButtonView.setOnClickListener(null);
    myWorksButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
