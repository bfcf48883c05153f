/*
 * Implements Dagger's Factory for CatalogPresenter: it keeps one Provider per constructor
 * argument, and each get call builds a new presenter from fresh provider values, so no presenter
 * is cached here. create is a static shorthand for the constructor with the same argument order.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.interactor.FeedUseCase;
import com.calravik.lotus.interactor.SectionPipelineTask;
import com.calravik.lotus.interactor.SectionSaveTask;
import com.calravik.lotus.presentation.mapping.CollectionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<FeedUseCase> catalogSourceProvider;

  private final Provider<SectionPipelineTask> updateSourceProvider;

  private final Provider<CollectionMapper> mapperProvider;

  private final Provider<SectionSaveTask> imageDownloaderProvider;

  public CatalogPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<FeedUseCase> catalogSourceProvider,
      Provider<SectionPipelineTask> updateSourceProvider,
      Provider<CollectionMapper> mapperProvider,
      Provider<SectionSaveTask> imageDownloaderProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws NullPointerException on the first get call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert catalogSourceProvider != null;
    this.catalogSourceProvider = catalogSourceProvider;
    assert updateSourceProvider != null;
    this.updateSourceProvider = updateSourceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert imageDownloaderProvider != null;
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  @Override
  public CatalogPresenter get() {
    // Arguments follow CatalogPresenter's constructor order; since all five types differ, a
    // misordered call would not compile.
    return new CatalogPresenter(
        contextProvider.get(),
        catalogSourceProvider.get(),
        updateSourceProvider.get(),
        mapperProvider.get(),
        imageDownloaderProvider.get());
  }

  /**
   * Returns the Factory interface type, so callers depend only on get.
   */
  public static Factory<CatalogPresenter> create(
      Provider<Context> contextProvider,
      Provider<FeedUseCase> catalogSourceProvider,
      Provider<SectionPipelineTask> updateSourceProvider,
      Provider<CollectionMapper> mapperProvider,
      Provider<SectionSaveTask> imageDownloaderProvider) {
    return new CatalogPresenter_Factory(
        contextProvider,
        catalogSourceProvider,
        updateSourceProvider,
        mapperProvider,
        imageDownloaderProvider);
  }
}
