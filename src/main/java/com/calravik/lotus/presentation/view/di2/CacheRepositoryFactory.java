/*
 * Supplies a SelectionRepository by delegating each get() to
 * RepositoryModule.provideSelectionRepository and rejecting a null result.
 */
package com.calravik.lotus.presentation.view.di2;

import com.calravik.lotus.domain.repository.SelectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no Context provider because the selection repository is built without one.
 */
public final class CacheRepositoryFactory implements Factory<SelectionRepository> {
  private final RepositoryModule module;

  public CacheRepositoryFactory(RepositoryModule module) {
    // Java checks this assert only when assertions are enabled; otherwise a null module is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectionRepository get() {
    // The factory keeps no instance, so each call yields a new SelectionRepositoryImpl from the
    // module; a null would throw NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSelectionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectionRepository> create(RepositoryModule module) {
    return new CacheRepositoryFactory(module);
  }
}
