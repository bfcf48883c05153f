package com.calravik.lotus.interactor;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

/**
 * Each get() builds a new EaselWorkLoader and reads every provider again, so no instance is shared
 * between calls.
 */
public final class SettingsUseCaseFactory implements b.a.b_2 {
  private final b.a_2<EaselWorkLoader> membersInjector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public SettingsUseCaseFactory(
      b.a_2<EaselWorkLoader> membersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert only checks when assertions are enabled at runtime. Otherwise a null provider is
    // stored here and fails with a NullPointerException on the first get().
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
   * Untyped entry point. It only delegates to get().
   */
  @Override
  public Object c() {
    return get();
  }

  public EaselWorkLoader get() {
    return b.a.c_2.a(
        membersInjector,
        new EaselWorkLoader(
            contextProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Same as calling the constructor, but the result is typed as the b.a.b_2 interface.
   */
  public static b.a.b_2<EaselWorkLoader> create(
      b.a_2<EaselWorkLoader> membersInjector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new SettingsUseCaseFactory(
        membersInjector, contextProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
