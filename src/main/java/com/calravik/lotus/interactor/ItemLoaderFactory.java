package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

/**
 * Builds ItemLoader. cacheProvider supplies the WorkExecutor and configProvider the
 * SchedulerProvider.
 */
public final class ItemLoaderFactory implements b.a.b_2 {
  private final b.a_2<ItemLoader> injector;

  private final javax.a.a_2<CategoryRepository> repositoryProvider;

  private final javax.a.a_2<WorkExecutor> cacheProvider;

  private final javax.a.a_2<SchedulerProvider> configProvider;

  public ItemLoaderFactory(
      b.a_2<ItemLoader> injector,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> cacheProvider,
      javax.a.a_2<SchedulerProvider> configProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails in
    // get().
    assert injector != null;
    this.injector = injector;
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

  /**
   * Each call returns a new ItemLoader, reading every provider once.
   */
  public ItemLoader get() {
    return b.a.c_2.a(
        injector,
        new ItemLoader(repositoryProvider.c(), cacheProvider.c(), configProvider.c()));
  }

  public static b.a.b_2<ItemLoader> newFactory(
      b.a_2<ItemLoader> injector,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> cacheProvider,
      javax.a.a_2<SchedulerProvider> configProvider) {
    return new ItemLoaderFactory(injector, repositoryProvider, cacheProvider, configProvider);
  }
}
