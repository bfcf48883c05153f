/*
 * Holds Providers rather than instances, so values are looked up only when get() runs. The factory
 * keeps no other state and can build any number of tasks.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.SelectionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for SectionPipelineTask. It takes loader, store and selection cache repositories
 * plus executor and scheduler, then runs member injection on each new task.
 */
public final class SectionPipelineTaskFactory implements Factory<SectionPipelineTask> {
  /**
   * Applied to each new task before get() returns it.
   */
  private final MembersInjector<SectionPipelineTask> injector;
  /**
   * Supplies the repository whose fetchCatalog starts the pipeline.
   */
  private final Provider<DefaultRepository> loaderProvider;
  /**
   * Supplies the repository whose saveCatalog ends the pipeline.
   */
  private final Provider<SelectedItemRepository> storeProvider;
  /**
   * Supplies the repository whose setCatalog sits between fetch and save.
   */
  private final Provider<SelectionRepository> selectionCacheProvider;
  /**
   * Supplies the WorkExecutor that UseCase wraps for subscription.
   */
  private final Provider<WorkExecutor> executorProvider;
  /**
   * Supplies the provider of the scheduler that results are observed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SectionPipelineTaskFactory(
      MembersInjector<SectionPipelineTask> injector,
      Provider<DefaultRepository> loaderProvider,
      Provider<SelectedItemRepository> storeProvider,
      Provider<SelectionRepository> selectionCacheProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and get() fails with NullPointerException when it first uses it.
    assert injector != null;
    this.injector = injector;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert selectionCacheProvider != null;
    this.selectionCacheProvider = selectionCacheProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SectionPipelineTask get() {
    // The argument order must match the constructor: loader, store, cache, executor, scheduler.
    // All three repositories are distinct provider types, and every call builds a new task.
    return MembersInjectors.injectMembers(
        injector,
        new SectionPipelineTask(
            loaderProvider.get(),
            storeProvider.get(),
            selectionCacheProvider.get(),
            executorProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface so callers
   * depend only on get().
   */
  public static Factory<SectionPipelineTask> create(
      MembersInjector<SectionPipelineTask> injector,
      Provider<DefaultRepository> loaderProvider,
      Provider<SelectedItemRepository> storeProvider,
      Provider<SelectionRepository> selectionCacheProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SectionPipelineTaskFactory(
        injector, loaderProvider, storeProvider, selectionCacheProvider, executorProvider,
        schedulerProvider);
  }
}
