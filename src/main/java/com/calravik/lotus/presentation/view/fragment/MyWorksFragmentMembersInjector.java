/*
 * Gives a MyWorksFragment its MyPicturesPresenter through Dagger members injection. The create
 * method wraps the constructor, and injectMembers rejects null before reading the provider.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.MyPicturesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyWorksFragmentMembersInjector implements MembersInjector<MyWorksFragment> {
  private final Provider<MyPicturesPresenter> presenterProvider;

  public MyWorksFragmentMembersInjector(Provider<MyPicturesPresenter> presenterProvider) {
      // This check only takes effect when the JVM runs with assertions enabled.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWorksFragment> create(Provider<MyPicturesPresenter> presenterProvider) {
      return new MyWorksFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWorksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every injection, so repeated injection may or may not yield the same
    // presenter, depending on its binding.
    instance.presenter = presenterProvider.get();
  }
}
