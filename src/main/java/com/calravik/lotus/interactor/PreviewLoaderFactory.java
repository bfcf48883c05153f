package com.calravik.lotus.interactor;

import android.content.Context;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;

/**
 * Builds PreviewLoader. repositoryProvider supplies the WorkExecutor and cacheProvider the
 * SchedulerProvider, so go by type, not name.
 */
public final class PreviewLoaderFactory implements b.a.b_2 {
  private final b.a_2<PreviewLoader> injector;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<PreferenceRepository> downloaderProvider;

  private final javax.a.a_2<LabelRepository> assetStoreProvider;

  private final javax.a.a_2<FavoriteRepository> previewStoreProvider;

  private final javax.a.a_2<WorkExecutor> repositoryProvider;

  private final javax.a.a_2<SchedulerProvider> cacheProvider;

  public PreviewLoaderFactory(
      b.a_2<PreviewLoader> injector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferenceRepository> downloaderProvider,
      javax.a.a_2<LabelRepository> assetStoreProvider,
      javax.a.a_2<FavoriteRepository> previewStoreProvider,
      javax.a.a_2<WorkExecutor> repositoryProvider,
      javax.a.a_2<SchedulerProvider> cacheProvider) {
    // Checked only when assertions are enabled. Without them a null provider is stored and get()
    // throws NullPointerException.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert assetStoreProvider != null;
    this.assetStoreProvider = assetStoreProvider;
    assert previewStoreProvider != null;
    this.previewStoreProvider = previewStoreProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object c() {
    return get();
  }

  /**
   * Each call creates a new PreviewLoader and reads each provider once.
   */
  public PreviewLoader get() {
    return b.a.c_2.a(
        injector,
        new PreviewLoader(
            contextProvider.c(),
            downloaderProvider.c(),
            assetStoreProvider.c(),
            previewStoreProvider.c(),
            repositoryProvider.c(),
            cacheProvider.c()));
  }

  public static b.a.b_2<PreviewLoader> newFactory(
      b.a_2<PreviewLoader> injector,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<PreferenceRepository> downloaderProvider,
      javax.a.a_2<LabelRepository> assetStoreProvider,
      javax.a.a_2<FavoriteRepository> previewStoreProvider,
      javax.a.a_2<WorkExecutor> repositoryProvider,
      javax.a.a_2<SchedulerProvider> cacheProvider) {
    return new PreviewLoaderFactory(
        injector,
        contextProvider,
        downloaderProvider,
        assetStoreProvider,
        previewStoreProvider,
        repositoryProvider,
        cacheProvider);
  }
}
