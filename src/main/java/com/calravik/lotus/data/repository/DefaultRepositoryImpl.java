package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.SessionSourceProvider;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.DefaultRepository;

/**
 * Reads the default from the session source; the source is fetched from the provider on each call.
 */
public class DefaultRepositoryImpl implements DefaultRepository {
    private final SessionSourceProvider dataSource;

    public DefaultRepositoryImpl(SessionSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<SectionGroup> getDefault() {
        return dataSource.getSessionSource().getSession();
    }
}
