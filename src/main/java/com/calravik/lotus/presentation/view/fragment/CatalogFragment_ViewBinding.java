/*
 * Connects CatalogFragment's view fields to the inflated layout and sends tile-mode button clicks
 * to onTileModeButton; unbind undoes both.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.tabs.CatalogCustomTabLayout;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  private View tileModeButtonView;

  /**
   * Each lookup throws if the id is missing from the layout or has the wrong view type.
   */
  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    target.catalogLayout = Utils.findRequiredViewAsType(source, R.id.catalogLayout, "field 'catalogLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CatalogCustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The button is kept as a plain view so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tileModeButton, "field 'tileModeButton' and method 'onTileModeButton'");
    target.tileModeButton = Utils.castView(view, R.id.tileModeButton, "field 'tileModeButton'", ImageView.class);
    tileModeButtonView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTileModeButton();
      }
    });
  }

  /**
   * A second call throws. Nulling the fields stops the fragment from holding on to views of a
   * destroyed layout.
   */
  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.catalogLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tileModeButton = null;

    tileModeButtonView.setOnClickListener(null);
    tileModeButtonView = null;
  }
}
