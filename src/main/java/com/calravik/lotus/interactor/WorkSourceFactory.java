/*
 * Dagger factory that creates a new ListUpdater on each get(), passing it a CategoryRepository, a
 * WorkExecutor and a SchedulerProvider fetched from its providers, then applies member injection.
 * It stores only the four objects it is given and keeps no other state.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkSourceFactory implements Factory<ListUpdater> {
  private final MembersInjector<ListUpdater> injector;
  private final Provider<CategoryRepository> projectRepoProvider;
  private final Provider<WorkExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public WorkSourceFactory(
      MembersInjector<ListUpdater> injector,
      Provider<CategoryRepository> projectRepoProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider stays
    // stored until get() calls it and throws NullPointerException.
    assert injector != null;
    this.injector = injector;
    assert projectRepoProvider != null;
    this.projectRepoProvider = projectRepoProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ListUpdater get() {
    // Every call builds a separate ListUpdater, so code that needs one shared instance has to keep
    // the returned object.
    return MembersInjectors.injectMembers(
        injector,
        new ListUpdater(
            projectRepoProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static shortcut that forwards to the constructor.
   */
  public static Factory<ListUpdater> create(
      MembersInjector<ListUpdater> injector,
      Provider<CategoryRepository> projectRepoProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WorkSourceFactory(injector, projectRepoProvider, executorProvider, schedulerProvider);
  }
}
