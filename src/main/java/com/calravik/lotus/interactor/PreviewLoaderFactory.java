/*
 * Supplies a new PreviewLoader for each get() call by pulling context, asset store, fallback
 * store, downloader, executor and scheduler from their providers and passing them to the
 * constructor in that order. It then runs the members injector on the loader before returning it.
 * The providers are kept for the factory's life and asked again on every call, so nothing is
 * cached here.
 */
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
 * Builds PreviewLoader.
 */
public final class PreviewLoaderFactory implements Factory {
  /**
   * Applied to each new PreviewLoader after construction; injectMembers returns that instance.
   */
  private final MembersInjector<PreviewLoader> injector;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> assetStoreProvider;

  private final Provider<LabelRepository> fallbackStoreProvider;

  /**
   * Supplies the FavoriteRepository that PreviewLoader calls to download a picture or preview when
   * it is not bundled.
   */
  private final Provider<FavoriteRepository> downloaderProvider;

  private final Provider<WorkExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PreviewLoaderFactory(
      MembersInjector<PreviewLoader> injector,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<LabelRepository> fallbackStoreProvider,
      Provider<FavoriteRepository> downloaderProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // throws NullPointerException at the first get().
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
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PreviewLoader get() {
    // The PreferenceRepository must come second and the LabelRepository third, as the
    // PreviewLoader constructor expects. The loader stores those two in a different field order,
    // so keep the argument order tied to the constructor, not to the fields.
    return MembersInjectors.injectMembers(
        injector,
        new PreviewLoader(
            contextProvider.get(),
            assetStoreProvider.get(),
            fallbackStoreProvider.get(),
            downloaderProvider.get(),
            executorProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static helper that wraps the same seven arguments in a new factory; it adds no checks beyond
   * the constructor's asserts.
   */
  public static Factory<PreviewLoader> newFactory(
      MembersInjector<PreviewLoader> injector,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<LabelRepository> fallbackStoreProvider,
      Provider<FavoriteRepository> downloaderProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PreviewLoaderFactory(
        injector,
        contextProvider,
        assetStoreProvider,
        fallbackStoreProvider,
        downloaderProvider,
        executorProvider,
        schedulerProvider);
  }
}
