package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

public interface SessionSource {

    /**
     * This is the read-only counterpart: it declares no way to save a catalog.
     */
    Observable<SectionGroup> fetchCatalog();
}
