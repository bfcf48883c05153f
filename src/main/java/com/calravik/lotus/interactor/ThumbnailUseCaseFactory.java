package com.calravik.lotus.interactor;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

/**
 * Each get() builds a new ThumbnailUseCase and reads every provider again. Nothing is cached.
 */
public final class ThumbnailUseCaseFactory implements b.a.b_2 {
  private final b.a_2<ThumbnailUseCase> membersInjector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public ThumbnailUseCaseFactory(
      b.a_2<ThumbnailUseCase> membersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert runs only with assertions enabled. Otherwise a null provider is stored and only fails
    // with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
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

  public ThumbnailUseCase get() {
    return b.a.c_2.a(
        membersInjector,
        new ThumbnailUseCase(
            contextProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Equivalent to the constructor, with the result typed as b.a.b_2.
   */
  public static b.a.b_2<ThumbnailUseCase> create(
      b.a_2<ThumbnailUseCase> membersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new ThumbnailUseCaseFactory(
        membersInjector, contextProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
