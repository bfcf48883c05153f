package com.calravik.lotus.interactor;

import android.content.Context;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds PreviewLoader. repositoryProvider supplies the WorkExecutor and cacheProvider the
 * SchedulerProvider, so go by type, not name.
 */
public final class PreviewLoaderFactory implements Factory {
  private final MembersInjector<PreviewLoader> injector;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> assetStoreProvider;

  private final Provider<LabelRepository> fallbackStoreProvider;

  private final Provider<FavoriteRepository> downloaderProvider;

  private final Provider<WorkExecutor> repositoryProvider;

  private final Provider<SchedulerProvider> cacheProvider;

  public PreviewLoaderFactory(
      MembersInjector<PreviewLoader> injector,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<LabelRepository> fallbackStoreProvider,
      Provider<FavoriteRepository> downloaderProvider,
      Provider<WorkExecutor> repositoryProvider,
      Provider<SchedulerProvider> cacheProvider) {
    // Checked only when assertions are enabled. Without them a null provider is stored and get()
    // throws NullPointerException.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetStoreProvider != null;
    this.assetStoreProvider = assetStoreProvider;
    assert fallbackStoreProvider != null;
    this.fallbackStoreProvider = fallbackStoreProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call creates a new PreviewLoader and reads each provider once.
   */
  @Override
  public PreviewLoader get() {
    return MembersInjectors.injectMembers(
        injector,
        new PreviewLoader(
            contextProvider.get(),
            assetStoreProvider.get(),
            fallbackStoreProvider.get(),
            downloaderProvider.get(),
            repositoryProvider.get(),
            cacheProvider.get()));
  }

  public static Factory<PreviewLoader> newFactory(
      MembersInjector<PreviewLoader> injector,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<LabelRepository> fallbackStoreProvider,
      Provider<FavoriteRepository> downloaderProvider,
      Provider<WorkExecutor> repositoryProvider,
      Provider<SchedulerProvider> cacheProvider) {
    return new PreviewLoaderFactory(
        injector,
        contextProvider,
        assetStoreProvider,
        fallbackStoreProvider,
        downloaderProvider,
        repositoryProvider,
        cacheProvider);
  }
}
