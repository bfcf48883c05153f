/*
 * An image view whose measured height always equals the width it is offered, so it is laid out as
 * a square.
 */
package com.calravik.lotus.presentation.view.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the size from the width spec whatever its mode and ignores heightMeasureSpec; a 360 px
     * width measures 360x360. The superclass onMeasure is never called.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Current width value (will be square)
        int curWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Set existing width value
        setMeasuredDimension(curWidth, curWidth);
    }
}
