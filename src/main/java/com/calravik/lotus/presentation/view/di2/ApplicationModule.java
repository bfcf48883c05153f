/*
 * Supplies application-wide bindings: the application object as a Context, and two concrete
 * objects retyped as domain interfaces. ContextFactory, EntityMapperFactory and ModelMapperFactory
 * call into it.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.data.executor.BackgroundExecutor;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.presentation.AndroidApplication;
import com.calravik.lotus.presentation.ProviderImpl;

public class ApplicationModule {
    /**
     * Held for the module's whole lifetime, so every provideContext call returns this same object.
     */
    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application){
        this.application = application;
    }

    /**
     * Returns the application itself as a Context, with no null check, so a null application is
     * first caught by ContextFactory's check.
     */
    Context provideContext(){
        return this.application;
    }


    /**
     * Returns the same BackgroundExecutor object, exposed as WorkExecutor.
     */
    WorkExecutor provideWorkExecutor(BackgroundExecutor executor){
        return executor;
    }

    /**
     * Returns the same ProviderImpl object, exposed as SchedulerProvider.
     */
    SchedulerProvider provideSchedulerProvider(ProviderImpl provider){
        return provider;
    }

}
