package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;

/**
 * Each get() constructs a new BookmarkStatusUseCase and reads every provider again, so separate
 * calls never share an instance.
 */
public final class BookmarkStatusUseCaseFactory implements b.a.b_2 {
  private final b.a_2<BookmarkStatusUseCase> membersInjector;

  private final javax.a.a_2<HistoryRepository> repositoryProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public BookmarkStatusUseCaseFactory(
      b.a_2<BookmarkStatusUseCase> membersInjector,
      javax.a.a_2<HistoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert is ignored unless assertions are enabled. A null provider then gets stored and only
    // throws a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  /**
   * Untyped entry point that delegates to get().
   */
  @Override
  public Object c() {
    return get();
  }

  public BookmarkStatusUseCase get() {
    return b.a.c_2.a(
        membersInjector,
        new BookmarkStatusUseCase(
            repositoryProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Static equivalent of the constructor, typed as b.a.b_2.
   */
  public static b.a.b_2<BookmarkStatusUseCase> create(
      b.a_2<BookmarkStatusUseCase> membersInjector,
      javax.a.a_2<HistoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new BookmarkStatusUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
