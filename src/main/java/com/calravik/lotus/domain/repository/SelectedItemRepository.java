package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Offers the selected item whole, or just the catalog revision.
 */
public interface SelectedItemRepository {

    Observable<SectionGroup> getSelectedItem();
    Observable<Long> getCatalogRevision();

    Observable<Boolean> updateSelectedItem(SectionGroup selectedItem);

}
