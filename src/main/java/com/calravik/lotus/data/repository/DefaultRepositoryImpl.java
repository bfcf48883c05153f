package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.SessionSourceProvider;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.DefaultRepository;

/**
 * Fetches the catalog from the session source, which the provider builds anew on each call.
 */
public class DefaultRepositoryImpl implements DefaultRepository {
    private final SessionSourceProvider dataSource;

    public DefaultRepositoryImpl(SessionSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<SectionGroup> fetchCatalog() {
        return dataSource.getSessionSource().fetchCatalog();
    }
}
