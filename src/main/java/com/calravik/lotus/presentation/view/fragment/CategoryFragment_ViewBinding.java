/*
 * Binds the preview RecyclerView into CategoryFragment and clears it on unbind.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.previewList = Utils.findRequiredViewAsType(source, R.id.previewList, "field 'previewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewList = null;
  }
}
