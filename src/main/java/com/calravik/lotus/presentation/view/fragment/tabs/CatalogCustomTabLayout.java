package com.calravik.lotus.presentation.view.fragment.tabs;

import android.content.Context;
import android.support.design.widget.n;
import android.util.AttributeSet;

import com.calravik.lotus.R;

public class CatalogCustomTabLayout extends n {

    public CatalogCustomTabLayout(Context context) {
        super(context);
    }

    public CatalogCustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CatalogCustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls a(int) with R.layout.custom_tab_catalog on what the superclass a() returns, and
     * returns the result of that call.
     */
    @Override
    public n.e_2 a() {
        return super.a().a(R.layout.custom_tab_catalog);
    }
}
