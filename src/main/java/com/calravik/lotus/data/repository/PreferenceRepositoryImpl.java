package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.CatalogDataSourceProvider;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.PreferenceRepository;

/**
 * Pure pass-through to the catalog data source. It is looked up from the provider on every call.
 */
public class PreferenceRepositoryImpl implements PreferenceRepository {
    private final CatalogDataSourceProvider dataSource;

    public PreferenceRepositoryImpl(CatalogDataSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<SectionGroup> getSettings() {
        return dataSource.getCatalogDataSource().loadCatalog();
    }

    @Override
    public Observable<Boolean> isInitialized() {
        return dataSource.getCatalogDataSource().hasCatalog();
    }

    @Override
    public Observable<Boolean> saveName(String name) {
        return dataSource.getCatalogDataSource().hasAsset(name);
    }

    @Override
    public Observable<Boolean> removeName(String name) {
        return dataSource.getCatalogDataSource().deleteAsset(name);
    }

    @Override
    public Observable<String> getValue(String name) {
        return dataSource.getCatalogDataSource().getAssetPath(name);
    }

    @Override
    public Observable<String> getLabel(String name) {
        return dataSource.getCatalogDataSource().extractAsset(name);
    }
}
