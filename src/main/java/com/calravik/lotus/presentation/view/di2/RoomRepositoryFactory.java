/*
 * Supplies a SelectedItemRepository: get() resolves a Context, and
 * RepositoryModule.provideSelectedItemRepository builds a SelectedItemRepositoryImpl over a new
 * DataSourceProvider on it.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.domain.repository.SelectedItemRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the Context on every get() and asks the module for a new SelectedItemRepository each
 * time.
 */
public final class RoomRepositoryFactory implements Factory<SelectedItemRepository> {
  private final RepositoryModule module;

  /**
   * Resolved lazily in get(), so the Context is fetched only when a repository is actually
   * requested.
   */
  private final Provider<Context> contextProvider;

  public RoomRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedItemRepository get() {
    // Produces a separate repository and DataSourceProvider each time; a null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSelectedItemRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<SelectedItemRepository> create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RoomRepositoryFactory(module, contextProvider);
  }
}
