// Stand-in for com.facebook.FacebookSdk (Facebook SDK; reports to a remote service): logs initialisation; no network.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class g {
    /** FacebookSdk.InitializeCallback. */
    public interface a_2 {
        void a();
    }

    /** sdkInitialize(Context, InitializeCallback). */
    public static void a(Context context, a_2 callback) {
        Log.i("FacebookSdk", "initialized");
        if (callback != null) callback.a();
    }
}
