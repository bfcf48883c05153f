package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.TimingRecord;

import java.util.List;

/**
 * History lookups; entries are addressed by a boxed Long id.
 */
public interface HistoryRepository {

    e_2<List<TimingRecord>> getHistory();

    e_2<Long> countInRange(long minRange, long maxRange);

    e_2<Boolean> hasEntry(Long id);

    e_2<Boolean> deleteEntry(Long id);
}
