/*
 * Supplies ThumbnailUseCase instances to Dagger. The constructor stores a members injector and
 * providers for the Context and the two executors. Each get() call pulls one value from every
 * provider, builds a new use case and runs member injection on it before returning it. create is
 * the static form of the constructor.
 */
package com.calravik.lotus.interactor;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ThumbnailUseCaseFactory implements Factory {
  /**
   * Runs on each new use case after the constructor has stored the Context.
   */
  private final MembersInjector<ThumbnailUseCase> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public ThumbnailUseCaseFactory(
      MembersInjector<ThumbnailUseCase> membersInjector,
      Provider<Context> contextProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Only checked when the JVM runs with assertions enabled. Otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public ThumbnailUseCase get() {
    // The Context comes first, then the subscribe executor and observe scheduler provider,
    // matching ThumbnailUseCase's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ThumbnailUseCase(
            contextProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Equivalent to the constructor, with the result typed as Factory.
   */
  public static Factory<ThumbnailUseCase> create(
      MembersInjector<ThumbnailUseCase> membersInjector,
      Provider<Context> contextProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Passes the four arguments straight through to the constructor.
    return new ThumbnailUseCaseFactory(
        membersInjector, contextProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
