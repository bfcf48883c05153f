/*
 * Returns a new FileDrawingCache as the ItemDataSource on each getItemDataSource call, built from
 * the Context given at construction.
 */
package com.calravik.lotus.data.repository.datasource;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.disk.FileDrawingCache;

public class ItemDataSourceProvider {
    private final Context context;

    public ItemDataSourceProvider(Context context) {
        this.context = context;
    }

    public ItemDataSource getItemDataSource() {
        return new FileDrawingCache(context);
    }
}
