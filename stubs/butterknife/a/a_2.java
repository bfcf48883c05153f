// Stands in for ButterKnife's butterknife.internal.DebouncingOnClickListener under its shrunk name
// butterknife.a.a_2: a(View) is doClick(View).
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
