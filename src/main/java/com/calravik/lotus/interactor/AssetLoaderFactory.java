package com.calravik.lotus.interactor;

import android.content.Context;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;

/**
 * Builds AssetLoader. repositoryProvider supplies the WorkExecutor and cacheProvider the
 * SchedulerProvider.
 */
public final class AssetLoaderFactory implements b.a.b_2 {
  private final b.a_2<AssetLoader> injector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<PreferenceRepository> assetStoreProvider;

  private final javax.a.a_2<LabelRepository> fallbackStoreProvider;

  private final javax.a.a_2<WorkExecutor> repositoryProvider;

  private final javax.a.a_2<SchedulerProvider> cacheProvider;

  public AssetLoaderFactory(
      b.a_2<AssetLoader> injector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferenceRepository> assetStoreProvider,
      javax.a.a_2<LabelRepository> fallbackStoreProvider,
      javax.a.a_2<WorkExecutor> repositoryProvider,
      javax.a.a_2<SchedulerProvider> cacheProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider is stored and get()
    // throws NullPointerException.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetStoreProvider != null;
    this.assetStoreProvider = assetStoreProvider;
    assert fallbackStoreProvider != null;
    this.fallbackStoreProvider = fallbackStoreProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object c() {
    return get();
  }

  public AssetLoader get() {
    return b.a.c_2.a(
        injector,
        new AssetLoader(
            contextProvider.c(),
            assetStoreProvider.c(),
            fallbackStoreProvider.c(),
            repositoryProvider.c(),
            cacheProvider.c()));
  }

  public static b.a.b_2<AssetLoader> newFactory(
      b.a_2<AssetLoader> injector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferenceRepository> assetStoreProvider,
      javax.a.a_2<LabelRepository> fallbackStoreProvider,
      javax.a.a_2<WorkExecutor> repositoryProvider,
      javax.a.a_2<SchedulerProvider> cacheProvider) {
    return new AssetLoaderFactory(
        injector,
        contextProvider,
        assetStoreProvider,
        fallbackStoreProvider,
        repositoryProvider,
        cacheProvider);
  }
}
