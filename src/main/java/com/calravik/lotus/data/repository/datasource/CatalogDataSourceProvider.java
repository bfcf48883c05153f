/*
 * Builds catalog data sources from the stored Context; every getCatalogDataSource call goes
 * through createCatalogDataSource and returns a new AssetCatalogDataSource, so callers get a fresh
 * instance rather than a cached one.
 */
package com.calravik.lotus.data.repository.datasource;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.asset.AssetCatalogDataSource;

/**
 * Catalog Datasource Provider
 */
public class CatalogDataSourceProvider {
    private final Context context;

    public CatalogDataSourceProvider(Context context) {
        this.context = context;
    }

    public CatalogDataSource getCatalogDataSource() {
        return createCatalogDataSource();
    }

    private CatalogDataSource createCatalogDataSource() {
        return new AssetCatalogDataSource(context);
    }
}
