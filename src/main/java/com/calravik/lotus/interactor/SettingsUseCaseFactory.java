/*
 * Supplies EaselWorkLoader instances to Dagger, built from a Context and the two executors. The
 * constructor stores a members injector and one provider per constructor argument. Each get() call
 * reads every provider, constructs a new EaselWorkLoader and runs member injection on it before
 * returning it. create builds the same factory statically.
 */
package com.calravik.lotus.interactor;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsUseCaseFactory implements Factory {
  /**
   * Typed for EaselWorkLoader, the type get() builds, not for a settings class.
   */
  private final MembersInjector<EaselWorkLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public SettingsUseCaseFactory(
      MembersInjector<EaselWorkLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Only active with JVM assertions enabled. Otherwise nulls are stored unchecked.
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
  public EaselWorkLoader get() {
    // The Context is read first, then the two executors, matching EaselWorkLoader's constructor
    // order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EaselWorkLoader(
            contextProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<EaselWorkLoader> create(
      MembersInjector<EaselWorkLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Forwards its four arguments in order to the constructor.
    return new SettingsUseCaseFactory(
        membersInjector, contextProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
