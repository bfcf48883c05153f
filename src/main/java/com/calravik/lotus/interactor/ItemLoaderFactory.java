/*
 * Supplies ItemLoader instances. Each get() asks the repository, executor and scheduler providers
 * for a value, builds a new loader from them in that order, and runs the members injector on it
 * before returning it.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ItemLoader.
 */
public final class ItemLoaderFactory implements Factory {
  /**
   * Applied to each new ItemLoader; injectMembers returns the same instance.
   */
  private final MembersInjector<ItemLoader> injector;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ItemLoaderFactory(
      MembersInjector<ItemLoader> injector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Checked only with assertions enabled. Without them a null provider is stored and fails at
    // get().
    assert injector != null;
    this.injector = injector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ItemLoader get() {
    // Nothing is cached, so two get() calls yield two separate loaders.
    return MembersInjectors.injectMembers(
        injector,
        new ItemLoader(repositoryProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  public static Factory<ItemLoader> newFactory(
      MembersInjector<ItemLoader> injector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static helper with the same four arguments and no checks of its own.
    return new ItemLoaderFactory(injector, repositoryProvider, executorProvider, schedulerProvider);
  }
}
