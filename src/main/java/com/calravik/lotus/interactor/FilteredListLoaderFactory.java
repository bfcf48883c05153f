package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.domain.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds FilteredListLoader. Each get() makes a new instance and reads each of the four providers
 * once.
 */
public final class FilteredListLoaderFactory implements Factory {
  private final MembersInjector<FilteredListLoader> injector;

  private final Provider<HistoryRepository> dataSourceProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> cacheProvider;

  private final Provider<SchedulerProvider> configProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and the
   * NullPointerException surfaces in get().
   */
  public FilteredListLoaderFactory(
      MembersInjector<FilteredListLoader> injector,
      Provider<HistoryRepository> dataSourceProvider,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> cacheProvider,
      Provider<SchedulerProvider> configProvider) {
    assert injector != null;
    this.injector = injector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public FilteredListLoader get() {
    return MembersInjectors.injectMembers(
        injector,
        new FilteredListLoader(
            dataSourceProvider.get(),
            repositoryProvider.get(),
            cacheProvider.get(),
            configProvider.get()));
  }

  public static Factory<FilteredListLoader> newFactory(
      MembersInjector<FilteredListLoader> injector,
      Provider<HistoryRepository> dataSourceProvider,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> cacheProvider,
      Provider<SchedulerProvider> configProvider) {
    return new FilteredListLoaderFactory(
        injector, dataSourceProvider, repositoryProvider, cacheProvider, configProvider);
  }
}
