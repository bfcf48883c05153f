package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.SelectionRepository;

/**
 * Needs to stay in FeedUseCase's package because that constructor is package-private. Each get()
 * builds a new FeedUseCase and reads all six providers again.
 */
public final class FeedUseCaseFactory implements b.a.b_2 {
  private final b.a_2<FeedUseCase> membersInjector;

  private final javax.a.a_2<SelectedItemRepository> remoteSourceProvider;

  private final javax.a.a_2<SelectionRepository> localSourceProvider;

  private final javax.a.a_2<PreferenceRepository> cacheSourceProvider;

  private final javax.a.a_2<DefaultRepository> fallbackSourceProvider;

  private final javax.a.a_2<WorkExecutor> subscribeSchedulerProvider;

  private final javax.a.a_2<SchedulerProvider> observeSchedulerProvider;

  public FeedUseCaseFactory(
      b.a_2<FeedUseCase> membersInjector,
      javax.a.a_2<SelectedItemRepository> remoteSourceProvider,
      javax.a.a_2<SelectionRepository> localSourceProvider,
      javax.a.a_2<PreferenceRepository> cacheSourceProvider,
      javax.a.a_2<DefaultRepository> fallbackSourceProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    // assert only runs when assertions are enabled. Otherwise any null provider here is stored and
    // throws a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert cacheSourceProvider != null;
    this.cacheSourceProvider = cacheSourceProvider;
    assert fallbackSourceProvider != null;
    this.fallbackSourceProvider = fallbackSourceProvider;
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

  public FeedUseCase get() {
    return b.a.c_2.a(
        membersInjector,
        new FeedUseCase(
            remoteSourceProvider.c(),
            localSourceProvider.c(),
            cacheSourceProvider.c(),
            fallbackSourceProvider.c(),
            subscribeSchedulerProvider.c(),
            observeSchedulerProvider.c()));
  }

  /**
   * Static equivalent of the constructor, returned as the b.a.b_2 type.
   */
  public static b.a.b_2<FeedUseCase> create(
      b.a_2<FeedUseCase> membersInjector,
      javax.a.a_2<SelectedItemRepository> remoteSourceProvider,
      javax.a.a_2<SelectionRepository> localSourceProvider,
      javax.a.a_2<PreferenceRepository> cacheSourceProvider,
      javax.a.a_2<DefaultRepository> fallbackSourceProvider,
      javax.a.a_2<WorkExecutor> subscribeSchedulerProvider,
      javax.a.a_2<SchedulerProvider> observeSchedulerProvider) {
    return new FeedUseCaseFactory(
        membersInjector,
        remoteSourceProvider,
        localSourceProvider,
        cacheSourceProvider,
        fallbackSourceProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }
}
