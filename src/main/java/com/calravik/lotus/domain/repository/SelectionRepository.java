package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

public interface SelectionRepository {

    /**
     * The catalog is read and written as one whole SectionGroup.
     */
    Observable<SectionGroup> getCatalog();
    /**
     * Returns the catalog as stored after the write.
     */
    Observable<SectionGroup> setCatalog(SectionGroup catalog);

    Observable<Boolean> hasCatalog();
}
