/*
 * Supplies FilteredListLoader instances for injection. Each get() takes a HistoryRepository and a
 * CategoryRepository from their providers, plus an executor and a scheduler, and builds a new
 * loader from them. It then passes the loader through the members injector before returning it.
 * History goes first and category second, matching the loader's constructor; the two types differ,
 * so swapping them would not compile.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.domain.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilteredListLoaderFactory implements Factory {
  /**
   * Applied to each new loader after construction; MembersInjectors.injectMembers returns that
   * same loader.
   */
  private final MembersInjector<FilteredListLoader> injector;

  private final Provider<HistoryRepository> dataSourceProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FilteredListLoaderFactory(
      MembersInjector<FilteredListLoader> injector,
      Provider<HistoryRepository> dataSourceProvider,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails at the first get().
    assert injector != null;
    this.injector = injector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FilteredListLoader get() {
    // Every call asks all four providers again and returns a fresh loader; none is kept by the
    // factory.
    return MembersInjectors.injectMembers(
        injector,
        new FilteredListLoader(
            dataSourceProvider.get(),
            repositoryProvider.get(),
            executorProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static helper that wraps the five arguments in a new factory, with no checks of its own.
   */
  public static Factory<FilteredListLoader> newFactory(
      MembersInjector<FilteredListLoader> injector,
      Provider<HistoryRepository> dataSourceProvider,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FilteredListLoaderFactory(
        injector, dataSourceProvider, repositoryProvider, executorProvider, schedulerProvider);
  }
}
