// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served): logs the kits it is started with; no network.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Only logs; Fabric.with initialises each kit and returns a Fabric.
 */
public class Fabric {
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "started kit " + kit.getClass().getSimpleName());
        }
    }
}
