/*
 * Implements Dagger's Factory for PictureItemPresenter: each get call builds a new presenter from
 * fresh provider values for context, preview loader and item mapper, in the constructor's order.
 * create is a static shorthand for the constructor.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.interactor.PreviewLoader;
import com.calravik.lotus.presentation.mapping.ItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureItemPresenter_Factory implements Factory<PictureItemPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreviewLoader> repositoryProvider;

  private final Provider<ItemMapper> mapperProvider;

  public PictureItemPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PreviewLoader> repositoryProvider,
      Provider<ItemMapper> mapperProvider) {
    // Asserts run only with Java assertions enabled; with them off, a null provider is kept and
    // throws NullPointerException on get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PictureItemPresenter get() {
    return new PictureItemPresenter(
        contextProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static Factory<PictureItemPresenter> create(
      Provider<Context> contextProvider,
      Provider<PreviewLoader> repositoryProvider,
      Provider<ItemMapper> mapperProvider) {
    return new PictureItemPresenter_Factory(contextProvider, repositoryProvider, mapperProvider);
  }
}
