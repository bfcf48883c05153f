package com.calravik.lotus.data.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.SelectionRepository;

/**
 * The selection is static, so every instance and caller shares one value.
 */
public class SelectionRepositoryImpl implements SelectionRepository {
    static SectionGroup selected;

    @Override
    public e_2<SectionGroup> getSelection() {
        // Yields null until setSelection has been called.
        return e_2.b(selected);
    }

    @Override
    public e_2<SectionGroup> setSelection(SectionGroup data) {
        // Passing null clears the selection, so hasSelection then reports false.
        selected = data;
        return e_2.b(selected);
    }

    @Override
    public e_2<Boolean> hasSelection() {
        return e_2.b(selected != null);
    }
}
