/*
 * Supplies a new AssetLoader for each get() call by pulling one value from each of five providers,
 * passing them to the AssetLoader constructor and then running the members injector on the result.
 * The providers are stored once at construction and shared by every get() call. Whether loaders
 * share a context or repository therefore depends on those providers, not on this class.
 */
package com.calravik.lotus.interactor;

import android.content.Context;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AssetLoader.
 */
public final class AssetLoaderFactory implements Factory {
  /**
   * Applied to each new AssetLoader after construction through MembersInjectors.injectMembers,
   * which returns the same instance.
   */
  private final MembersInjector<AssetLoader> injector;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> assetStoreProvider;

  private final Provider<LabelRepository> fallbackStoreProvider;

  private final Provider<WorkExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AssetLoaderFactory(
      MembersInjector<AssetLoader> injector,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<LabelRepository> fallbackStoreProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Without them a null
    // provider is stored and throws NullPointerException at its first get().
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetStoreProvider != null;
    this.assetStoreProvider = assetStoreProvider;
    assert fallbackStoreProvider != null;
    this.fallbackStoreProvider = fallbackStoreProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AssetLoader get() {
    // Arguments follow the AssetLoader constructor order: context, then asset store
    // (PreferenceRepository), then fallback store (LabelRepository), then executor and scheduler.
    // Nothing is cached, so each call builds a separate loader.
    return MembersInjectors.injectMembers(
        injector,
        new AssetLoader(
            contextProvider.get(),
            assetStoreProvider.get(),
            fallbackStoreProvider.get(),
            executorProvider.get(),
            schedulerProvider.get()));
  }

  /**
   * Static helper that wraps the same six arguments in a new factory; its only checks are the
   * constructor's asserts.
   */
  public static Factory<AssetLoader> newFactory(
      MembersInjector<AssetLoader> injector,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<LabelRepository> fallbackStoreProvider,
      Provider<WorkExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AssetLoaderFactory(
        injector,
        contextProvider,
        assetStoreProvider,
        fallbackStoreProvider,
        executorProvider,
        schedulerProvider);
  }
}
