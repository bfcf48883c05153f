/*
 * Supplies ReadStatusUseCase instances to Dagger. The constructor keeps a members injector and
 * providers for the category repository and the two executors. On every get() call each provider
 * is read once, a new use case is constructed and member injection runs on it before it is
 * returned. create offers the same construction as a static call.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadStatusUseCaseFactory implements Factory {
  /**
   * Applied to each new use case right after construction.
   */
  private final MembersInjector<ReadStatusUseCase> membersInjector;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public ReadStatusUseCaseFactory(
      MembersInjector<ReadStatusUseCase> membersInjector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null argument is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public ReadStatusUseCase get() {
    // Reads the repository, then the subscribe executor, then the observe scheduler provider,
    // matching ReadStatusUseCase's constructor. Each call builds a new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReadStatusUseCase(
            repositoryProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Static shortcut for the constructor, returning the Factory interface type.
   */
  public static Factory<ReadStatusUseCase> create(
      MembersInjector<ReadStatusUseCase> membersInjector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Hands its four arguments, in order, to the constructor.
    return new ReadStatusUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
