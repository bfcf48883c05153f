package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

public interface SelectionRepository {

    /**
     * The selection is read and written as one whole SectionGroup.
     */
    Observable<SectionGroup> getSelection();
    /**
     * Returns the selection as stored after the write.
     */
    Observable<SectionGroup> setSelection(SectionGroup sectionGroup);

    Observable<Boolean> hasSelection();
}
