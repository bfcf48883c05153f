package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ItemLoader. cacheProvider supplies the WorkExecutor and configProvider the
 * SchedulerProvider.
 */
public final class ItemLoaderFactory implements Factory {
  private final MembersInjector<ItemLoader> injector;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> cacheProvider;

  private final Provider<SchedulerProvider> configProvider;

  public ItemLoaderFactory(
      MembersInjector<ItemLoader> injector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> cacheProvider,
      Provider<SchedulerProvider> configProvider) {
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

  /**
   * Each call returns a new ItemLoader, reading every provider once.
   */
  @Override
  public ItemLoader get() {
    return MembersInjectors.injectMembers(
        injector,
        new ItemLoader(repositoryProvider.get(), cacheProvider.get(), configProvider.get()));
  }

  public static Factory<ItemLoader> newFactory(
      MembersInjector<ItemLoader> injector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> cacheProvider,
      Provider<SchedulerProvider> configProvider) {
    return new ItemLoaderFactory(injector, repositoryProvider, cacheProvider, configProvider);
  }
}
