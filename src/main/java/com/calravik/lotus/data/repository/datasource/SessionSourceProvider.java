/*
 * Returns a new RemoteCatalogSource as the read-only SessionSource, built from the stored Context
 * on each getSessionSource call.
 */
package com.calravik.lotus.data.repository.datasource;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.cloud.RemoteCatalogSource;

public class SessionSourceProvider {
    private final Context context;

    public SessionSourceProvider(Context context) {
        this.context = context;
    }

    public SessionSource getSessionSource() {
        return new RemoteCatalogSource(context);
    }
}
