/*
 * Supplies ClearCacheUseCase instances. Each get() reads the item-list source, executor and
 * scheduler providers once, builds a new use case from them in that order, and runs the members
 * injector on it before returning it.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.data.repository.datasource.ItemListSource;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ClearCacheUseCase from three providers.
 */
public final class ClearCacheUseCaseFactory implements Factory {
  /**
   * Run on every use case this factory builds, after the constructor has finished.
   */
  private final MembersInjector<ClearCacheUseCase> injector;

  private final Provider<ItemListSource> dataSourceProvider;

  private final Provider<WorkExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ClearCacheUseCaseFactory(
      MembersInjector<ClearCacheUseCase> injector,
      Provider<ItemListSource> dataSourceProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Each assert runs only with assertions enabled. Otherwise a null provider is kept and fails
    // with NullPointerException when get() calls it.
    assert injector != null;
    this.injector = injector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClearCacheUseCase get() {
    // The three providers are asked in argument order on every call, and the result is never
    // cached.
    return MembersInjectors.injectMembers(
        injector,
        new ClearCacheUseCase(
            dataSourceProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  public static Factory<ClearCacheUseCase> newFactory(
      MembersInjector<ClearCacheUseCase> injector,
      Provider<ItemListSource> dataSourceProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static helper with the same arguments; it adds no checks beyond the constructor's asserts.
    return new ClearCacheUseCaseFactory(injector, dataSourceProvider, executorProvider, schedulerProvider);
  }
}
