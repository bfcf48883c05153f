/*
 * Supplies BookmarkStatusUseCase instances to Dagger. The constructor keeps a members injector and
 * one provider for each use-case constructor argument. Each get() call reads every provider,
 * builds a new use case from those values and runs member injection on it before returning it.
 * create is a static way to build the same factory from the same four arguments.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookmarkStatusUseCaseFactory implements Factory {
  /**
   * Applied to every new use case after construction, so field and method injection happen only
   * once the constructor has run.
   */
  private final MembersInjector<BookmarkStatusUseCase> membersInjector;

  private final Provider<HistoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public BookmarkStatusUseCaseFactory(
      MembersInjector<BookmarkStatusUseCase> membersInjector,
      Provider<HistoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored without any check.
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
  public BookmarkStatusUseCase get() {
    // Providers are read in constructor order: repository, subscribe executor, observe scheduler
    // provider. Each call yields a fresh use case instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BookmarkStatusUseCase(
            repositoryProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<BookmarkStatusUseCase> create(
      MembersInjector<BookmarkStatusUseCase> membersInjector,
      Provider<HistoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Takes the same arguments as the constructor and passes them on in the same order, so the
    // same null rules apply.
    return new BookmarkStatusUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
