/*
 * Supplies MainNavPresenter to Dagger. The presenter takes no dependencies, so get calls its
 * no-argument constructor directly.
 */
package com.calravik.lotus.presentation.presenter;

import dagger.internal.Factory;

/**
 * Stateless factory kept as one shared instance; every get() builds a new MainNavPresenter.
 */
public final class MainNavPresenter_Factory implements Factory<MainNavPresenter> {
  private static final MainNavPresenter_Factory INSTANCE = new MainNavPresenter_Factory();

  @Override
  public MainNavPresenter get() {
    return new MainNavPresenter();
  }

  /**
   * Returns the shared INSTANCE rather than allocating a new factory.
   */
  public static Factory<MainNavPresenter> create() {
    return INSTANCE;
  }
}
