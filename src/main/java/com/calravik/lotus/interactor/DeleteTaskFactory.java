/*
 * Dagger factory that builds a new DeleteTask on every get() from the repository, executor and
 * scheduler providers, then runs member injection on it before returning it. It holds the
 * providers rather than their values, so each call fetches whatever instances the providers supply
 * at that moment.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteTaskFactory implements Factory<DeleteTask> {
  private final MembersInjector<DeleteTask> injector;
  private final Provider<HistoryRepository> repositoryProvider;
  private final Provider<WorkExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public DeleteTaskFactory(
      MembersInjector<DeleteTask> injector,
      Provider<HistoryRepository> repositoryProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException once get() calls it.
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
  public DeleteTask get() {
    return MembersInjectors.injectMembers(
        injector,
        new DeleteTask(repositoryProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<DeleteTask> create(
      MembersInjector<DeleteTask> injector,
      Provider<HistoryRepository> repositoryProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DeleteTaskFactory(injector, repositoryProvider, executorProvider, schedulerProvider);
  }
}
