package com.calravik.lotus.presentation.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.tabs.CatalogCustomTabLayout;

/**
 * Assigns CatalogFragment's view fields from layout ids and wires the tile mode click. unbind
 * clears all of them, and may be used only once.
 */
public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  private View tileModeButtonView;

  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = butterknife.a.b_2.a(source, R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    target.catalogLayout = butterknife.a.b_2.a(source, R.id.catalogLayout, "field 'catalogLayout'", LinearLayout.class);
    target.toolbar = butterknife.a.b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = butterknife.a.b_2.a(source, R.id.tabs, "field 'tabLayout'", CatalogCustomTabLayout.class);
    target.viewPager = butterknife.a.b_2.a(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = butterknife.a.b_2.a(source, R.id.tileModeButton, "field 'tileModeButton' and method 'onTileModeButton'");
    target.tileModeButton = butterknife.a.b_2.b(view, R.id.tileModeButton, "field 'tileModeButton'", ImageView.class);
    // The view is kept separately so unbind can remove its click listener.
    tileModeButtonView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onTileModeButton();
      }
    });
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    // A second unbind throws. CatalogFragment unbinds once per onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.catalogLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tileModeButton = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    tileModeButtonView.setOnClickListener(null);
    tileModeButtonView = null;
  }
}
