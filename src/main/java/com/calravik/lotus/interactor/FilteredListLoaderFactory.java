package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.domain.repository.HistoryRepository;

/**
 * Builds FilteredListLoader. Each get() makes a new instance and reads each of the four providers
 * once.
 */
public final class FilteredListLoaderFactory implements b.a.b_2 {
  private final b.a_2<FilteredListLoader> injector;

  private final javax.a.a_2<HistoryRepository> dataSourceProvider;

  private final javax.a.a_2<CategoryRepository> repositoryProvider;

  private final javax.a.a_2<WorkExecutor> cacheProvider;

  private final javax.a.a_2<SchedulerProvider> configProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and the
   * NullPointerException surfaces in get().
   */
  public FilteredListLoaderFactory(
      b.a_2<FilteredListLoader> injector,
      javax.a.a_2<HistoryRepository> dataSourceProvider,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> cacheProvider,
      javax.a.a_2<SchedulerProvider> configProvider) {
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
  public Object c() {
    return get();
  }

  public FilteredListLoader get() {
    return b.a.c_2.a(
        injector,
        new FilteredListLoader(
            dataSourceProvider.c(),
            repositoryProvider.c(),
            cacheProvider.c(),
            configProvider.c()));
  }

  public static b.a.b_2<FilteredListLoader> newFactory(
      b.a_2<FilteredListLoader> injector,
      javax.a.a_2<HistoryRepository> dataSourceProvider,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> cacheProvider,
      javax.a.a_2<SchedulerProvider> configProvider) {
    return new FilteredListLoaderFactory(
        injector, dataSourceProvider, repositoryProvider, cacheProvider, configProvider);
  }
}
