package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;

/**
 * Each get() builds a new CountByRangeUseCase and reads all three providers again, so no instance
 * is kept between calls.
 */
public final class CountByRangeUseCaseFactory implements b.a.b_2 {
  private final b.a_2<CountByRangeUseCase> membersInjector;

  private final javax.a.a_2<HistoryRepository> repositoryProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public CountByRangeUseCaseFactory(
      b.a_2<CountByRangeUseCase> membersInjector,
      javax.a.a_2<HistoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert is skipped unless assertions are enabled, so a null provider can be stored here and
    // only fails, with a NullPointerException, inside get().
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
   * Untyped entry point that just returns get().
   */
  @Override
  public Object c() {
    return get();
  }

  public CountByRangeUseCase get() {
    return b.a.c_2.a(
        membersInjector,
        new CountByRangeUseCase(
            repositoryProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Static counterpart of the constructor, returned as the b.a.b_2 type.
   */
  public static b.a.b_2<CountByRangeUseCase> create(
      b.a_2<CountByRangeUseCase> membersInjector,
      javax.a.a_2<HistoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new CountByRangeUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
