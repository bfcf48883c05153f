/*
 * SchedulerProvider whose getScheduler returns the Android main-thread scheduler.
 */
package com.calravik.lotus.presentation;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.calravik.lotus.domain.executor.SchedulerProvider;

public class ProviderImpl implements SchedulerProvider {

    /**
     * Package-private, so code outside this package cannot construct it directly.
     */
    ProviderImpl() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
