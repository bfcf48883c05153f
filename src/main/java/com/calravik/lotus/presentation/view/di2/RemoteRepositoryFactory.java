/*
 * Supplies a FavoriteRepository: each get() resolves a Context, and
 * RepositoryModule.provideFavoriteRepository builds a FavoriteRepositoryImpl over a new
 * DocumentSourceProvider on it.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.domain.repository.FavoriteRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the Context on every get() and asks the module for a new FavoriteRepository each time.
 */
public final class RemoteRepositoryFactory implements Factory<FavoriteRepository> {
  private final RepositoryModule module;

  /**
   * Looked up on each get(), so no Context is held between calls.
   */
  private final Provider<Context> contextProvider;

  public RemoteRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Returns a new repository per call; a null from the module throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideFavoriteRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<FavoriteRepository> create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RemoteRepositoryFactory(module, contextProvider);
  }
}
