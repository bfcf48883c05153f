/*
 * A LinearLayoutManager that only adds a stored Context; each constructor passes its arguments on
 * unchanged. PaletteAdapter creates it horizontal and not reversed, and calls
 * scrollToPositionWithOffset on it.
 */
package com.calravik.lotus.presentation.view.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class PaletteLayoutManager extends LinearLayoutManager {
    Context context;

    public PaletteLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public PaletteLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public PaletteLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }
}
