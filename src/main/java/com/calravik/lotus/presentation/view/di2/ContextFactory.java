/*
 * Exposes ApplicationModule.provideContext as a Factory<Context>, so it can serve as the
 * Provider<Context> that the repository factories take.
 */
package com.calravik.lotus.presentation.view.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    // Skipped unless assertions are enabled, so a null module would only fail at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Returns the module's application object on every call; a null application throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
