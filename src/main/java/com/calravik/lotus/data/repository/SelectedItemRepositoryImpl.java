/*
 * Reads and writes the stored catalog through the data source of the room DataSourceProvider, the
 * same provider type HistoryRepositoryImpl uses. It fetches that source anew on each call.
 */
package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.SelectedItemRepository;

public class SelectedItemRepositoryImpl implements SelectedItemRepository {
    DataSourceProvider dataSource;

    public SelectedItemRepositoryImpl(DataSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<SectionGroup> getCatalog() {
        return dataSource.getDataSource().getCatalog();
    }

    @Override
    public Observable<Boolean> saveCatalog(SectionGroup catalog) {
        return dataSource.getDataSource().saveCatalog(catalog);
    }

    @Override
    public Observable<Long> getCatalogRevision() {
        // The revision comes from its own source call, apart from getCatalog.
        return dataSource.getDataSource().getCatalogRevision();
    }

}
