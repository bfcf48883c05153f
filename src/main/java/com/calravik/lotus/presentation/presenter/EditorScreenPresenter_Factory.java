/*
 * Dagger factory for the editor screen presenter. Each get pulls a Context from the provider and
 * builds a fresh EditorScreenPresenter, so no presenter state is shared between screens.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an EditorScreenPresenter (EditorFragment's presenter), a new one per get().
 */
public final class EditorScreenPresenter_Factory implements Factory<EditorScreenPresenter> {
  private final Provider<Context> contextProvider;

  public EditorScreenPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EditorScreenPresenter get() {
    return new EditorScreenPresenter(contextProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it returns a new factory bound to the
   * given provider.
   */
  public static Factory<EditorScreenPresenter> create(Provider<Context> contextProvider) {
    return new EditorScreenPresenter_Factory(contextProvider);
  }
}
