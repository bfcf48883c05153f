/*
 * Supplies a PreferenceRepository: get() resolves a Context, and
 * RepositoryModule.providePreferenceRepository wraps a new CatalogDataSourceProvider on it in a
 * PreferenceRepositoryImpl.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.domain.repository.PreferenceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the Context on every get() and asks the module for a new PreferenceRepository each time.
 */
public final class LocalRepositoryFactory implements Factory<PreferenceRepository> {
  private final RepositoryModule module;

  /**
   * Resolved inside get() rather than here, so each repository gets whatever Context the provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public LocalRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceRepository get() {
    // Each call produces a separate repository with its own source provider; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePreferenceRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as a Factory.
   */
  public static Factory<PreferenceRepository> create(RepositoryModule module, Provider<Context> contextProvider) {
    return new LocalRepositoryFactory(module, contextProvider);
  }
}
