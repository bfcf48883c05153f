/*
 * Supplies the Scheduler that UseCase.execute passes to observeOn to deliver results.
 */
package com.calravik.lotus.domain.executor;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getScheduler();
}
