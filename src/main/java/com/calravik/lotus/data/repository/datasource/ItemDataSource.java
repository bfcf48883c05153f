package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;

import java.util.List;

/**
 * Item Data Source
 */
public interface ItemDataSource {

    Observable<ProjectRecord> getItem(long entryId);

    Observable<Boolean> saveItem(ProjectBundle entity);

    Observable<Boolean> deleteItem(Long entryId);

    /**
     * Items are keyed by the entry id passed here, and getItems and hasItem use the same key.
     */
    Observable<Boolean> replaceItems(Long entryId, List<TileCursor> dstItems);

    Observable<List<TileCursor>> getItems(Long entryId);

    Observable<Boolean> hasItem(Long entryId);
}
