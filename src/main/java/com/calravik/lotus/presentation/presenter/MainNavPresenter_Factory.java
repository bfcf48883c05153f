package com.calravik.lotus.presentation.presenter;

/**
 * Stateless factory kept as one shared instance; every get() builds a new MainNavPresenter.
 */
public final class MainNavPresenter_Factory implements b.a.b_2<MainNavPresenter> {
  private static final MainNavPresenter_Factory INSTANCE = new MainNavPresenter_Factory();

  @Override
  public MainNavPresenter get() {
    return new MainNavPresenter();
  }

  public static b.a.b_2<MainNavPresenter> create() {
    return INSTANCE;
  }
}
