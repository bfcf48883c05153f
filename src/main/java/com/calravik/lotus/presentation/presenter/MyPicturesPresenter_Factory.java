package com.calravik.lotus.presentation.presenter;

/**
 * Stateless factory kept as one shared instance; every get() builds a new MyPicturesPresenter.
 */
public final class MyPicturesPresenter_Factory implements b.a.b_2<MyPicturesPresenter> {
  private static final MyPicturesPresenter_Factory INSTANCE = new MyPicturesPresenter_Factory();

  @Override
  public MyPicturesPresenter get() {
    return new MyPicturesPresenter();
  }

  public static b.a.b_2<MyPicturesPresenter> create() {
    return INSTANCE;
  }
}
