package com.calravik.lotus.presentation;

import c.b.h_2;

import com.calravik.lotus.domain.executor.SchedulerProvider;

public class ProviderImpl implements SchedulerProvider {

    /**
     * Package-private, so instances are built by ProviderFactory in this package.
     */
    ProviderImpl() {
    }

    @Override
    public h_2 getScheduler() {
        return c.b.a.b.a_2.a();
    }
}
