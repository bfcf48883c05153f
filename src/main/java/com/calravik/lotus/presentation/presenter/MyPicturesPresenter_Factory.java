/*
 * Hands Dagger MyPicturesPresenter instances; with no dependencies, get just calls the no-argument
 * constructor.
 */
package com.calravik.lotus.presentation.presenter;

import dagger.internal.Factory;

/**
 * Stateless factory kept as one shared instance; every get() builds a new MyPicturesPresenter.
 */
public final class MyPicturesPresenter_Factory implements Factory<MyPicturesPresenter> {
  private static final MyPicturesPresenter_Factory INSTANCE = new MyPicturesPresenter_Factory();

  @Override
  public MyPicturesPresenter get() {
    return new MyPicturesPresenter();
  }

  /**
   * Always returns the same static factory.
   */
  public static Factory<MyPicturesPresenter> create() {
    return INSTANCE;
  }
}
