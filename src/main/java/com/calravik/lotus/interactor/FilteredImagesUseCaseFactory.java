/*
 * Supplies FilteredImagesUseCase instances to Dagger. The constructor records a members injector
 * and providers for the category repository and the two executors. Each get() call takes one value
 * from every provider, builds a new use case and runs member injection on it before returning it.
 * create is a static route to the same factory.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilteredImagesUseCaseFactory implements Factory {
  /**
   * Used on every new instance after construction to fill injected members.
   */
  private final MembersInjector<FilteredImagesUseCase> membersInjector;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public FilteredImagesUseCaseFactory(
      MembersInjector<FilteredImagesUseCase> membersInjector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Only evaluated when the JVM has assertions on. Otherwise null arguments pass straight into
    // the fields.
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
  public FilteredImagesUseCase get() {
    // Providers are read in constructor order: repository, subscribe executor, observe scheduler
    // provider. Each get() therefore yields a separate use case.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FilteredImagesUseCase(
            repositoryProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with the result typed as Factory.
   */
  public static Factory<FilteredImagesUseCase> create(
      MembersInjector<FilteredImagesUseCase> membersInjector,
      Provider<CategoryRepository> repositoryProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Passes its four arguments unchanged and in order to the constructor.
    return new FilteredImagesUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
