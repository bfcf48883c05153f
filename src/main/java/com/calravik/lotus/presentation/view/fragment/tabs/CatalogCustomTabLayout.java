package com.calravik.lotus.presentation.view.fragment.tabs;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.calravik.lotus.R;

public class CatalogCustomTabLayout extends TabLayout {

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
     * Calls setCustomView(int) with R.layout.custom_tab_catalog on what the superclass newTab()
     * returns, and returns the result of that call.
     */
    @Override
    public Tab newTab() {
        return super.newTab().setCustomView(R.layout.custom_tab_catalog);
    }
}
