/*
 * Supplies an ItemListSource for the data layer: each get() resolves a Context and asks
 * RepositoryModule.provideItemListSource, which returns a new PaletteAssetDataSource built on it.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.data.repository.datasource.ItemListSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the Context on every get() and asks the module for a new ItemListSource each time.
 */
public final class DataSourceFactory implements Factory<ItemListSource> {
  private final RepositoryModule module;

  /**
   * Kept as a Provider so a fresh lookup happens on each get(); whatever Context it yields goes
   * straight into the data source.
   */
  private final Provider<Context> contextProvider;

  public DataSourceFactory(RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemListSource get() {
    // A null from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(module.provideItemListSource(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface.
   */
  public static Factory<ItemListSource> create(RepositoryModule module, Provider<Context> contextProvider) {
    return new DataSourceFactory(module, contextProvider);
  }
}
