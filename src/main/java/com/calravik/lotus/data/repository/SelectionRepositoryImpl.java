package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.SelectionRepository;

/**
 * The selection is static, so every instance and caller shares one value.
 */
public class SelectionRepositoryImpl implements SelectionRepository {
    static SectionGroup selected;

    @Override
    public Observable<SectionGroup> getSelection() {
        // Yields null until setSelection has been called.
        return Observable.just(selected);
    }

    @Override
    public Observable<SectionGroup> setSelection(SectionGroup data) {
        // Passing null clears the selection, so hasSelection then reports false.
        selected = data;
        return Observable.just(selected);
    }

    @Override
    public Observable<Boolean> hasSelection() {
        return Observable.just(selected != null);
    }
}
