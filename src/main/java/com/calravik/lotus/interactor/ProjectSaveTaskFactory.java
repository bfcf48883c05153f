/*
 * Dagger factory that creates a new ProjectSaveTask on each get() from a CategoryRepository
 * provider plus executor and scheduler providers, and applies member injection before returning
 * it. Because the providers are read inside get(), each task receives whatever instances they
 * supply at that moment.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProjectSaveTaskFactory implements Factory<ProjectSaveTask> {
  private final MembersInjector<ProjectSaveTask> injector;
  private final Provider<CategoryRepository> projectRepoProvider;
  private final Provider<WorkExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public ProjectSaveTaskFactory(
      MembersInjector<ProjectSaveTask> injector,
      Provider<CategoryRepository> projectRepoProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The null checks apply only when Java assertions are enabled; without them a null provider
    // shows up later as a NullPointerException in get().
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
  public ProjectSaveTask get() {
    // Arguments follow the constructor's order: repository, executor, scheduler.
    return MembersInjectors.injectMembers(
        injector,
        new ProjectSaveTask(
            projectRepoProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static shortcut that forwards to the constructor.
   */
  public static Factory<ProjectSaveTask> create(
      MembersInjector<ProjectSaveTask> injector,
      Provider<CategoryRepository> projectRepoProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProjectSaveTaskFactory(injector, projectRepoProvider, executorProvider, schedulerProvider);
  }
}
