package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Offers the catalog stored on the device whole, or just its revision.
 */
public interface SelectedItemRepository {

    Observable<SectionGroup> getCatalog();
    Observable<Long> getCatalogRevision();

    Observable<Boolean> saveCatalog(SectionGroup catalog);

}
