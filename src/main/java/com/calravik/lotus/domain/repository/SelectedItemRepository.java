package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Offers the selected item whole, or just its id.
 */
public interface SelectedItemRepository {

    e_2<SectionGroup> getSelectedItem();
    e_2<Long> getSelectedItemId();

    e_2<Boolean> updateSelectedItem(SectionGroup selectedItem);

}
