package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an EditorPresenter2 (EditorFragment's presenter), a new one per get().
 */
public final class EditorPresenter_Factory2 implements Factory<EditorPresenter2> {
  private final Provider<Context> contextProvider;

  public EditorPresenter_Factory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EditorPresenter2 get() {
    return new EditorPresenter2(contextProvider.get());
  }

  public static Factory<EditorPresenter2> create(Provider<Context> contextProvider) {
    return new EditorPresenter_Factory2(contextProvider);
  }
}
