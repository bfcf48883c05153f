package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.SelectionRepository;

/**
 * The catalog is held in a static field, so every instance and caller shares one value.
 */
public class SelectionRepositoryImpl implements SelectionRepository {
    static SectionGroup selected;

    @Override
    public Observable<SectionGroup> getCatalog() {
        // Yields null until setCatalog has been called.
        return Observable.just(selected);
    }

    @Override
    public Observable<SectionGroup> setCatalog(SectionGroup data) {
        // Passing null clears the catalog, so hasCatalog then reports false.
        selected = data;
        return Observable.just(selected);
    }

    @Override
    public Observable<Boolean> hasCatalog() {
        return Observable.just(selected != null);
    }
}
