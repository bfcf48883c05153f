/*
 * Keeps the history of works by delegating every call to the data source from the room
 * DataSourceProvider. It fetches that source anew on each call and returns its Observables
 * unchanged.
 */
package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.ItemDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.domain.repository.HistoryRepository;

import java.util.List;

public class HistoryRepositoryImpl implements HistoryRepository {
    DataSourceProvider roomDataSource;
    ItemDataSourceProvider dataSource;

    public HistoryRepositoryImpl(DataSourceProvider roomDataSource, ItemDataSourceProvider dataSource) {
        this.roomDataSource = roomDataSource;
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<TimingRecord>> getHistory() {
        return roomDataSource.getDataSource().getEntries();
    }

    @Override
    public Observable<Long> addEntry(long categoryId, long pictureId) {
        // The new entry records a category id and a picture id, and the Long emitted is whatever
        // addEntry on the source yields.
        return roomDataSource.getDataSource().addEntry(categoryId, pictureId);
    }

    @Override
    public Observable<Boolean> deleteEntry(Long projectId) {
        return roomDataSource.getDataSource().deleteEntry(projectId);
    }

    @Override
    public Observable<Boolean> moveToEnd(Long projectId) {
        // Reordering is left to the source's moveToEnd for this project id.
        return roomDataSource.getDataSource().moveToEnd(projectId);
    }
}
