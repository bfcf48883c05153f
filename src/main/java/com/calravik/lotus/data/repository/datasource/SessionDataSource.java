package com.calravik.lotus.data.repository.datasource;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.TimingRecord;

import java.util.List;

public interface SessionDataSource {

    e_2<SectionGroup> getSession();

    e_2<Long> addEntry(long categoryId, long pictureId);

    e_2<Boolean> saveSession(SectionGroup session);

    e_2<Boolean> deleteEntry(Long entryId);

    e_2<List<TimingRecord>> getEntries();

    e_2<Boolean> moveToEnd(Long entryId);

    /**
     * The Room implementation returns the stored catalog revision, or -1 when no catalog is
     * stored.
     */
    e_2<Long> getActiveId();
}
