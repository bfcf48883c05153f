package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.TimingRecord;

import java.util.List;

/**
 * History lookups; entries are addressed by a boxed Long id.
 */
public interface HistoryRepository {

    Observable<List<TimingRecord>> getHistory();

    Observable<Long> countInRange(long minRange, long maxRange);

    Observable<Boolean> hasEntry(Long id);

    Observable<Boolean> deleteEntry(Long id);
}
