/*
 * Supplies the Context, WorkExecutor and SchedulerProvider that ViewComponent reads from outside
 * rather than building.
 */
package com.calravik.lotus.presentation.view.di;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

public interface ViewDependencies {
    Context getContext();

    WorkExecutor getWorkExecutor();

    SchedulerProvider getSchedulerProvider();
}
