// Stand-in for com.facebook.FacebookSdk (Facebook SDK; reports to a remote service): logs initialisation; no network.
package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Unlike the SDK, needs no app id and calls back at once.
 */
public final class FacebookSdk {
    public interface InitializeCallback {
        void onInitialized();
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        Log.i("FacebookSdk", "initialized");
        if (callback != null) callback.onInitialized();
    }
}
