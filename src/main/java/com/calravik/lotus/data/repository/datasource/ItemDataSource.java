package com.calravik.lotus.data.repository.datasource;

import c.b.e_2;

import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;

import java.util.List;

/**
 * Item Data Source
 */
public interface ItemDataSource {

    e_2<ProjectRecord> getItem(long entryId);

    e_2<Boolean> saveItem(ProjectBundle entity);

    e_2<Boolean> deleteItem(Long entryId);

    /**
     * Items are keyed by the entry id passed here, and getItems and clearItems use the same key.
     */
    e_2<Boolean> replaceItems(Long entryId, List<TileCursor> dstItems);

    e_2<List<TileCursor>> getItems(Long entryId);

    e_2<Boolean> clearItems(Long entryId);
}
