// Shrunk name of android.support.v7.widget.AppCompatImageView (appcompat-v7 28.0.0).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class r extends AppCompatImageView {
    public r(Context context) {
        super(context);
    }

    public r(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public r(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
