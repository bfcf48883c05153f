/*
 * Implements Dagger's Factory for EditorPresenter, whose package-private constructor is reachable
 * from here because both share a package. get builds a new presenter from fresh provider values on
 * each call, and create wraps the constructor.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.interactor.FilteredImagesUseCase;
import com.calravik.lotus.presentation.mapping.ImageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorPresenter_Factory implements Factory<EditorPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageMapper> pictureMapperProvider;

  private final Provider<FilteredImagesUseCase> dataSourceProvider;

  public EditorPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ImageMapper> pictureMapperProvider,
      Provider<FilteredImagesUseCase> dataSourceProvider) {
    // Asserts run only with Java assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pictureMapperProvider != null;
    this.pictureMapperProvider = pictureMapperProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EditorPresenter get() {
    // Argument order matches the constructor: context, picture mapper, data source.
    return new EditorPresenter(
        contextProvider.get(), pictureMapperProvider.get(), dataSourceProvider.get());
  }

  public static Factory<EditorPresenter> create(
      Provider<Context> contextProvider,
      Provider<ImageMapper> pictureMapperProvider,
      Provider<FilteredImagesUseCase> dataSourceProvider) {
    return new EditorPresenter_Factory(
        contextProvider, pictureMapperProvider, dataSourceProvider);
  }
}
