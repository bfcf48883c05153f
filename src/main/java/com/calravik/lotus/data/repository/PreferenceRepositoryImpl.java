/*
 * Answers catalog and asset queries by forwarding each call, with its URL unchanged, to the
 * catalog data source that the provider returns on every call. No result is cached here.
 */
package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.CatalogDataSourceProvider;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.PreferenceRepository;

public class PreferenceRepositoryImpl implements PreferenceRepository {
    private final CatalogDataSourceProvider dataSource;

    public PreferenceRepositoryImpl(CatalogDataSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<SectionGroup> loadCatalog() {
        return dataSource.getCatalogDataSource().loadCatalog();
    }

    @Override
    public Observable<Boolean> hasCatalog() {
        return dataSource.getCatalogDataSource().hasCatalog();
    }

    /**
     * Preview and picture presence go to separate source methods, and each is given the raw URL.
     */
    @Override
    public Observable<Boolean> hasPreviewAsset(String url) {
        return dataSource.getCatalogDataSource().hasPreviewAsset(url);
    }

    @Override
    public Observable<Boolean> hasPictureAsset(String url) {
        return dataSource.getCatalogDataSource().hasPictureAsset(url);
    }

    @Override
    public Observable<String> getAssetPath(String url) {
        // The path and the text come from two separate source calls for the same URL.
        return dataSource.getCatalogDataSource().getAssetPath(url);
    }

    @Override
    public Observable<String> readAssetText(String url) {
        return dataSource.getCatalogDataSource().readAssetText(url);
    }
}
