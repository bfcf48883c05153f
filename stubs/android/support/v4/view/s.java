// Shrunk name of android.support.v4.view.ViewCompat (support-compat 28.0.0): maps the shrunk member.
package android.support.v4.view;

import android.view.View;

public class s extends ViewCompat {
    /** postInvalidateOnAnimation(View). */
    public static void c(View view) {
        postInvalidateOnAnimation(view);
    }
}
