/*
 * Hands out a new PreviewFileSource built from the held Context on each getPreviewFileSource call;
 * no instance is reused.
 */
package com.calravik.lotus.data.repository.datasource;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.disk.PreviewFileSource;

public class RoomSourceProvider {
    Context context;

    public RoomSourceProvider(Context context) {
        this.context = context;
    }

    public PreviewFileSource getPreviewFileSource() {
        return new PreviewFileSource(context);
    }
}
