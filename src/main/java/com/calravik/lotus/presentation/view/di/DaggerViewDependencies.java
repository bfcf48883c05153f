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

/**
 * Built only through builder(), which refuses to build without an ApplicationModule. Each getter
 * reads its provider at call time.
 */
public final class DaggerViewDependencies implements ViewDependencies {
  private Provider<Context> contextProvider;

  private Provider<BackgroundExecutor> dataProvider;

  private Provider<WorkExecutor> coreComponentProvider;

  private Provider<SchedulerProvider> appComponentProvider;

  private DaggerViewDependencies(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * dataProvider must be assigned before coreComponentProvider, because EntityMapperFactory
   * receives the field's current value; swapping these two statements would hand it null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
      this.dataProvider = DoubleCheck.provider(
               BackgroundExecutorProvider.getInstance());
    this.coreComponentProvider = DoubleCheck.provider(
        EntityMapperFactory.create(builder.applicationModule, dataProvider));
    this.appComponentProvider = DoubleCheck.provider(
        ModelMapperFactory.create(builder.applicationModule, ProviderFactory.getFactory()));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public WorkExecutor getWorkExecutor() {
    return coreComponentProvider.get();
  }


  @Override
  public SchedulerProvider getSchedulerProvider() {
    return appComponentProvider.get();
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

    public Builder initialize(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
