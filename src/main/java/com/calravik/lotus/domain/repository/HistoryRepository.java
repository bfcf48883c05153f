/*
 * Contract for history entries: list them, add one for a category id and picture id, delete one,
 * or move one to the end.
 */
package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.TimingRecord;

import java.util.List;

public interface HistoryRepository {

    Observable<List<TimingRecord>> getHistory();

    Observable<Long> addEntry(long categoryId, long pictureId);

    Observable<Boolean> deleteEntry(Long projectId);

    Observable<Boolean> moveToEnd(Long projectId);
}
