package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

/**
 * Each get() constructs a new ReadStatusUseCase and reads all three providers again. No instance
 * is reused.
 */
public final class ReadStatusUseCaseFactory implements b.a.b_2 {
  private final b.a_2<ReadStatusUseCase> membersInjector;

  private final javax.a.a_2<CategoryRepository> repositoryProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public ReadStatusUseCaseFactory(
      b.a_2<ReadStatusUseCase> membersInjector,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert only fires when assertions are enabled at runtime. Otherwise a null provider is
    // accepted and throws a NullPointerException later in get().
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
   * Untyped entry point. It just returns get().
   */
  @Override
  public Object c() {
    return get();
  }

  public ReadStatusUseCase get() {
    return b.a.c_2.a(
        membersInjector,
        new ReadStatusUseCase(
            repositoryProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Static shortcut for the constructor, returning the b.a.b_2 interface type.
   */
  public static b.a.b_2<ReadStatusUseCase> create(
      b.a_2<ReadStatusUseCase> membersInjector,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new ReadStatusUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
