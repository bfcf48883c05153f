/*
 * Builds the ViewDependencies implementation from an ApplicationModule: the Builder insists on a
 * module, then initialize creates four providers. Each provider is wrapped in DoubleCheck, so its
 * object is made on the first get() and that same instance is returned afterwards. The Context,
 * WorkExecutor and SchedulerProvider factories all take the module. The BackgroundExecutor
 * provider does not, and serves only as an input to the WorkExecutor factory.
 */
package com.calravik.lotus.presentation.view.di;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.data.executor.BackgroundExecutor;
import com.calravik.lotus.data.executor.BackgroundExecutorProvider;
import com.calravik.lotus.presentation.ProviderFactory;
import com.calravik.lotus.presentation.view.di2.ApplicationModule;
import com.calravik.lotus.presentation.view.di2.ContextFactory;
import com.calravik.lotus.presentation.view.di2.EntityMapperFactory;
import com.calravik.lotus.presentation.view.di2.ModelMapperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerViewDependencies implements ViewDependencies {
  private Provider<Context> contextProvider;

  /**
   * Not exposed by any getter; it is read only once, inside initialize.
   */
  private Provider<BackgroundExecutor> backgroundExecutorProvider;

  private Provider<WorkExecutor> workExecutorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * The assert runs only when assertions are enabled; build() passes itself here, so on that path
   * the builder is non-null and its module has already been checked.
   */
  private DaggerViewDependencies(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * backgroundExecutorProvider must be assigned before workExecutorProvider, because
   * EntityMapperFactory receives the field's current value; swapping these two statements would
   * hand it null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
      this.backgroundExecutorProvider = DoubleCheck.provider(
               BackgroundExecutorProvider.getInstance());
    this.workExecutorProvider = DoubleCheck.provider(
        EntityMapperFactory.create(builder.applicationModule, backgroundExecutorProvider));
    this.schedulerProvider = DoubleCheck.provider(
        ModelMapperFactory.create(builder.applicationModule, ProviderFactory.getFactory()));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public WorkExecutor getWorkExecutor() {
    // Because this provider is DoubleCheck-wrapped, every caller sees the same WorkExecutor,
    // including a ViewComponent proxy built over this object that re-reads this getter on each
    // get().
    return workExecutorProvider.get();
  }


  @Override
  public SchedulerProvider getSchedulerProvider() {
    return schedulerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Unlike ViewComponent.Builder, there is no default module here, so a missing initialize call
     * fails with an IllegalStateException naming ApplicationModule.
     */
    public ViewDependencies build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewDependencies(this);
    }

    /**
     * A null module is rejected here with a NullPointerException; calling this twice keeps the
     * last module.
     */
    public Builder initialize(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
