// Stands in for ButterKnife's butterknife.internal.Utils under its shrunk name butterknife.a.b_2:
// a(view, id, who, type) is findRequiredViewAsType, a(view, id, who) findRequiredView,
// b(view, id, who, type) castView.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
