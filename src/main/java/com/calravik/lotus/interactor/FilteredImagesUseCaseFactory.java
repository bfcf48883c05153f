package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;

/**
 * Each get() creates a new FilteredImagesUseCase and reads all three providers again. Nothing is
 * cached between calls.
 */
public final class FilteredImagesUseCaseFactory implements b.a.b_2 {
  private final b.a_2<FilteredImagesUseCase> membersInjector;

  private final javax.a.a_2<CategoryRepository> repositoryProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public FilteredImagesUseCaseFactory(
      b.a_2<FilteredImagesUseCase> membersInjector,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert only checks when assertions are enabled. Otherwise a null provider is kept and throws
    // a NullPointerException on the first get().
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
   * Untyped entry point, same as get().
   */
  @Override
  public Object c() {
    return get();
  }

  public FilteredImagesUseCase get() {
    return b.a.c_2.a(
        membersInjector,
        new FilteredImagesUseCase(
            repositoryProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Static counterpart of the constructor, with the result typed as b.a.b_2.
   */
  public static b.a.b_2<FilteredImagesUseCase> create(
      b.a_2<FilteredImagesUseCase> membersInjector,
      javax.a.a_2<CategoryRepository> repositoryProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new FilteredImagesUseCaseFactory(
        membersInjector, repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
