/*
 * Supplies a LabelRepository: get() resolves a Context, and
 * RepositoryModule.provideLabelRepository builds a LabelRepositoryImpl over a new
 * RoomSourceProvider on it.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import com.calravik.lotus.domain.repository.LabelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the Context on every get() and asks the module for a new LabelRepository each time.
 */
public final class SettingsRepositoryFactory implements Factory<LabelRepository> {
  private final RepositoryModule module;

  /**
   * Queried on each get(), so the factory itself holds no Context.
   */
  private final Provider<Context> contextProvider;

  public SettingsRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LabelRepository get() {
    // Every call yields a new repository with its own RoomSourceProvider; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLabelRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<LabelRepository> create(RepositoryModule module, Provider<Context> contextProvider) {
    return new SettingsRepositoryFactory(module, contextProvider);
  }
}
