/*
 * Dagger factory that builds a new SectionSaveTask on every get() from a FavoriteRepository
 * provider, a SelectedItemRepository provider, an executor provider and a scheduler provider, then
 * applies member injection. Because it keeps providers rather than instances, each task gets
 * whatever the providers return at call time.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SectionSaveTaskFactory implements Factory<SectionSaveTask> {
  private final MembersInjector<SectionSaveTask> injector;
  private final Provider<FavoriteRepository> sectionRepoProvider;
  private final Provider<SelectedItemRepository> sectionStoreProvider;
  private final Provider<WorkExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public SectionSaveTaskFactory(
      MembersInjector<SectionSaveTask> injector,
      Provider<FavoriteRepository> sectionRepoProvider,
      Provider<SelectedItemRepository> sectionStoreProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These checks work only when Java assertions are enabled; otherwise a null provider is kept
    // and get() throws NullPointerException when it calls it.
    assert injector != null;
    this.injector = injector;
    assert sectionRepoProvider != null;
    this.sectionRepoProvider = sectionRepoProvider;
    assert sectionStoreProvider != null;
    this.sectionStoreProvider = sectionStoreProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SectionSaveTask get() {
    // Arguments follow the task constructor's order: favorite repository, selected-item
    // repository, executor, scheduler.
    return MembersInjectors.injectMembers(
        injector,
        new SectionSaveTask(
            sectionRepoProvider.get(),
            sectionStoreProvider.get(),
            executorProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static shortcut to the constructor, typed as Factory.
   */
  public static Factory<SectionSaveTask> create(
      MembersInjector<SectionSaveTask> injector,
      Provider<FavoriteRepository> sectionRepoProvider,
      Provider<SelectedItemRepository> sectionStoreProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SectionSaveTaskFactory(
        injector, sectionRepoProvider, sectionStoreProvider, executorProvider, schedulerProvider);
  }
}
