// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served): logs the kits it is started with; no network.
package c.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    /** Fabric.with(Context, Kit...). */
    public static void a(Context context, i... kits) {
        for (i kit : kits) {
            Log.i("Fabric", "started kit " + kit.getClass().getSimpleName());
        }
    }
}
