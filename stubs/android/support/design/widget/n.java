// Shrunk name of android.support.design.widget.TabLayout (design 28.0.0): maps the shrunk members; its tabs are n.e_2.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class n extends TabLayout {
    public n(Context context) {
        super(context);
    }

    public n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public n(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every tab of this layout is an e_2, so the shrunk a() can stand for newTab(). */
    @Override
    protected Tab createTabFromPool() {
        Tab tab = super.createTabFromPool();
        return tab instanceof e_2 ? tab : new e_2();
    }

    @Override
    public Tab newTab() {
        return a();
    }

    /** newTab(): subclasses override this one. */
    public e_2 a() {
        return (e_2) super.newTab();
    }

    /** getTabAt(int). */
    public e_2 a(int index) {
        return (e_2) getTabAt(index);
    }

    /** Shrunk name of TabLayout.Tab. */
    public static class e_2 extends Tab {
        /** setCustomView(int). */
        public e_2 a(int layoutResId) {
            setCustomView(layoutResId);
            return this;
        }

        /** getCustomView(). */
        public View a() {
            return getCustomView();
        }
    }
}
