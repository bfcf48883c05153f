/*
 * Supplies CountByRangeUseCase instances to Dagger. The constructor stores a members injector and
 * providers for the repository and the two executors. Every get() call pulls one value from each
 * provider, constructs a new use case and passes it through member injection before handing it
 * back. create builds the same factory statically.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountByRangeUseCaseFactory implements Factory {
  /**
   * Runs injection on each new use case after its constructor, so injected members are never set
   * before the constructor finishes.
   */
  private final MembersInjector<CountByRangeUseCase> membersInjector;

  private final Provider<HistoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public CountByRangeUseCaseFactory(
      MembersInjector<CountByRangeUseCase> membersInjector,
      Provider<HistoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // These asserts only check anything with assertions enabled in the JVM. Without them, a null
    // is stored and only shows up when used.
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
  public CountByRangeUseCase get() {
    // The repository, subscribe executor and observe scheduler provider are read in that order,
    // matching the use case constructor. Each call builds a new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CountByRangeUseCase(
            repositoryProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returned as the Factory type.
   */
  public static Factory<CountByRangeUseCase> create(
      MembersInjector<CountByRangeUseCase> membersInjector,
      Provider<HistoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Forwards its four arguments unchanged to the constructor.
    return new CountByRangeUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
