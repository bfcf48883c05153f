/*
 * Supplies a CategoryRepository by resolving a Context and passing it to
 * RepositoryModule.provideCategoryRepository, which builds a CategoryRepositoryImpl over a new
 * ItemDataSourceProvider.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.domain.repository.CategoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the Context on every get() and asks the module for a new CategoryRepository each
 * time.
 */
public final class DatasourceRepositoryFactory implements Factory<CategoryRepository> {
  private final RepositoryModule module;

  /**
   * Consulted on every get(), so the Context is not captured at construction time.
   */
  private final Provider<Context> contextProvider;

  public DatasourceRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Only enforced with assertions enabled; a null provider otherwise fails in get() with a
    // NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryRepository get() {
    // No caching happens here: each call builds a new repository, and a null result throws with
    // this message.
    return Preconditions.checkNotNull(module.provideCategoryRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new DatasourceRepositoryFactory(module, contextProvider);
  }
}
