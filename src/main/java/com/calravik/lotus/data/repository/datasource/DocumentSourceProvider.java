/*
 * Creates a new ImagePreviewSource as the DocumentDataSource from the stored Context on every
 * getDocumentSource call; no instance is kept or reused.
 */
package com.calravik.lotus.data.repository.datasource;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.cloud.ImagePreviewSource;

public class DocumentSourceProvider {
    private final Context context;

    public DocumentSourceProvider(Context context) {
        this.context = context;
    }

    public DocumentDataSource getDocumentSource() {
        return new ImagePreviewSource(context);
    }
}
