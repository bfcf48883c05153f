package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Single read-only source of the catalog as the portal serves it.
 */
public interface DefaultRepository {
    Observable<SectionGroup> fetchCatalog();
}
