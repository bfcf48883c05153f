package com.calravik.lotus.interactor;

import com.calravik.lotus.data.repository.datasource.ItemListSource;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

/**
 * Builds ClearCacheUseCase from three providers. cacheProvider supplies the WorkExecutor and
 * configProvider the SchedulerProvider, whatever their names suggest.
 */
public final class ClearCacheUseCaseFactory implements b.a.b_2 {
  private final b.a_2<ClearCacheUseCase> injector;

  private final javax.a.a_2<ItemListSource> dataSourceProvider;

  private final javax.a.a_2<WorkExecutor> cacheProvider;

  private final javax.a.a_2<SchedulerProvider> configProvider;

  public ClearCacheUseCaseFactory(
      b.a_2<ClearCacheUseCase> injector,
      javax.a.a_2<ItemListSource> dataSourceProvider,
      javax.a.a_2<WorkExecutor> cacheProvider,
      javax.a.a_2<SchedulerProvider> configProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is kept and
    // fails with NullPointerException in get().
    assert injector != null;
    this.injector = injector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Object c() {
    return get();
  }

  /**
   * Every call creates a new ClearCacheUseCase and reads each provider once.
   */
  public ClearCacheUseCase get() {
    return b.a.c_2.a(
        injector,
        new ClearCacheUseCase(
            dataSourceProvider.c(), cacheProvider.c(), configProvider.c()));
  }

  public static b.a.b_2<ClearCacheUseCase> newFactory(
      b.a_2<ClearCacheUseCase> injector,
      javax.a.a_2<ItemListSource> dataSourceProvider,
      javax.a.a_2<WorkExecutor> cacheProvider,
      javax.a.a_2<SchedulerProvider> configProvider) {
    return new ClearCacheUseCaseFactory(injector, dataSourceProvider, cacheProvider, configProvider);
  }
}
