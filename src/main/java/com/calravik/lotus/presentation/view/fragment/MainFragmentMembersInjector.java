/*
 * Sets the presenter field of a MainFragment to a MainNavPresenter taken from a provider. The
 * create method forwards to the constructor, and injectMembers throws for a null fragment.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.MainNavPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainNavPresenter> presenterProvider;

  public MainFragmentMembersInjector(Provider<MainNavPresenter> presenterProvider) {
      // Without assertions enabled, this check is skipped and a null provider is kept.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainNavPresenter> presenterProvider) {
      return new MainFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew, and its binding decides whether the presenter is
    // fresh or shared.
    instance.presenter = presenterProvider.get();
  }
}
