/*
 * Connects a palette row's views to its holder. The constructor looks up the title text, the lock
 * frame and nine color pickers in the inflated row, stores them in the holder's fields, and gives
 * each picker a debounced click listener that calls the matching onClickPicker method. It keeps
 * its own reference to each picker view so that unbind can later detach those listeners. unbind
 * clears the holder's fields and the listeners, and it can run only once: a second call throws
 * because target is already null.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.custom.ColorPickerView;

public class PaletteAdapter$PaletteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is also the sign that the
   * bindings were already cleared.
   */
  private PaletteAdapter.PaletteViewHolder target;

  /**
   * Kept apart from target.colorPicker00 because unbind sets the holder's fields to null before it
   * removes the listeners, so only this reference still reaches the view at that point. The same
   * holds for the eight fields below.
   */
  private View colorPicker00View;

  private View colorPicker01View;

  private View colorPicker02View;

  private View colorPicker03View;

  private View colorPicker04View;

  private View colorPicker05View;

  private View colorPicker06View;

  private View colorPicker07View;

  private View colorPicker08View;

  /**
   * Each findRequired call fails with an error that includes its description string when the id is
   * missing from source. A row layout that lacks any of the eleven ids therefore cannot be bound
   * at all.
   */
  public PaletteAdapter$PaletteViewHolder_ViewBinding(final PaletteAdapter.PaletteViewHolder target, View source) {
    this.target = target;

    View view;
    target.paletteTitle = Utils.findRequiredViewAsType(source, R.id.paletteTitle, "field 'paletteTitle'", TextView.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lockLayout, "field 'lockLayout'", FrameLayout.class);
    // One lookup serves both the field and the click listener, so both always refer to the same
    // widget.
    view = Utils.findRequiredView(source, R.id.colorPicker00, "field 'colorPicker00' and method 'onClickPicker00'");
    // castView fails if the view with this id is not a ColorPickerView, even though the click
    // listener only needs a plain View.
    target.colorPicker00 = Utils.castView(view, R.id.colorPicker00, "field 'colorPicker00'", ColorPickerView.class);
    colorPicker00View = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap calls onClickPicker00 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter and not the field, so the listener does not
        // depend on this.target. Detaching the listener in unbind is what stops the calls.
        target.onClickPicker00();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker01, "field 'colorPicker01' and method 'onClickPicker01'");
    target.colorPicker01 = Utils.castView(view, R.id.colorPicker01, "field 'colorPicker01'", ColorPickerView.class);
    colorPicker01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker01();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker02, "field 'colorPicker02' and method 'onClickPicker02'");
    target.colorPicker02 = Utils.castView(view, R.id.colorPicker02, "field 'colorPicker02'", ColorPickerView.class);
    colorPicker02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker02();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker03, "field 'colorPicker03' and method 'onClickPicker03'");
    target.colorPicker03 = Utils.castView(view, R.id.colorPicker03, "field 'colorPicker03'", ColorPickerView.class);
    colorPicker03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker03();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker04, "field 'colorPicker04' and method 'onClickPicker04'");
    target.colorPicker04 = Utils.castView(view, R.id.colorPicker04, "field 'colorPicker04'", ColorPickerView.class);
    colorPicker04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker04();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker05, "field 'colorPicker05' and method 'onClickPicker05'");
    target.colorPicker05 = Utils.castView(view, R.id.colorPicker05, "field 'colorPicker05'", ColorPickerView.class);
    colorPicker05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker05();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker06, "field 'colorPicker06' and method 'onClickPicker06'");
    target.colorPicker06 = Utils.castView(view, R.id.colorPicker06, "field 'colorPicker06'", ColorPickerView.class);
    colorPicker06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker06();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker07, "field 'colorPicker07' and method 'onClickPicker07'");
    target.colorPicker07 = Utils.castView(view, R.id.colorPicker07, "field 'colorPicker07'", ColorPickerView.class);
    colorPicker07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker07();
      }
    });
    view = Utils.findRequiredView(source, R.id.colorPicker08, "field 'colorPicker08' and method 'onClickPicker08'");
    target.colorPicker08 = Utils.castView(view, R.id.colorPicker08, "field 'colorPicker08'", ColorPickerView.class);
    colorPicker08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicker08();
      }
    });
  }

  @Override
  public void unbind() {
    PaletteAdapter.PaletteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later call to unbind sees null and throws.
    this.target = null;

    target.paletteTitle = null;
    target.lockLayout = null;
    target.colorPicker00 = null;
    target.colorPicker01 = null;
    target.colorPicker02 = null;
    target.colorPicker03 = null;
    target.colorPicker04 = null;
    target.colorPicker05 = null;
    target.colorPicker06 = null;
    target.colorPicker07 = null;
    target.colorPicker08 = null;

    // Removing the listener drops the anonymous object that holds the holder, so the view no
    // longer refers back to it.
    colorPicker00View.setOnClickListener(null);
    colorPicker00View = null;
    colorPicker01View.setOnClickListener(null);
    colorPicker01View = null;
    colorPicker02View.setOnClickListener(null);
    colorPicker02View = null;
    colorPicker03View.setOnClickListener(null);
    colorPicker03View = null;
    colorPicker04View.setOnClickListener(null);
    colorPicker04View = null;
    colorPicker05View.setOnClickListener(null);
    colorPicker05View = null;
    colorPicker06View.setOnClickListener(null);
    colorPicker06View = null;
    colorPicker07View.setOnClickListener(null);
    colorPicker07View = null;
    colorPicker08View.setOnClickListener(null);
    colorPicker08View = null;
  }
}
