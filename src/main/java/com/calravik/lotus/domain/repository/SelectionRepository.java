package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

public interface SelectionRepository {

    /**
     * The selection is read and written as one whole SectionGroup.
     */
    e_2<SectionGroup> getSelection();
    /**
     * Returns the selection as stored after the write.
     */
    e_2<SectionGroup> setSelection(SectionGroup sectionGroup);

    e_2<Boolean> hasSelection();
}
