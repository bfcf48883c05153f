/*
 * Binds the pager field of a RateUsPagerFragment to its inflated view and clears it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.helpers.NoScrollViewPager;

public class RateUsPagerFragment_ViewBinding implements Unbinder {
  private RateUsPagerFragment target;

  public RateUsPagerFragment_ViewBinding(RateUsPagerFragment target, View source) {
    this.target = target;

    // This throws if the layout lacks rateUsViewPager or if that view is not a NoScrollViewPager.
    target.rateUsViewPager = Utils.findRequiredViewAsType(source, R.id.rateUsViewPager, "field 'rateUsViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    RateUsPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateUsViewPager = null;
  }
}
