/*
 * Declares the session store as Observables: reading, saving and getting the revision of the
 * catalog, plus adding, listing, deleting and reordering entries that link a category id to a
 * picture id.
 */
package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.TimingRecord;

import java.util.List;

public interface SessionDataSource {

    Observable<SectionGroup> getCatalog();

    Observable<Long> addEntry(long categoryId, long pictureId);

    Observable<Boolean> saveCatalog(SectionGroup catalog);

    Observable<Boolean> deleteEntry(Long entryId);

    Observable<List<TimingRecord>> getEntries();

    Observable<Boolean> moveToEnd(Long entryId);

    Observable<Long> getCatalogRevision();
}
