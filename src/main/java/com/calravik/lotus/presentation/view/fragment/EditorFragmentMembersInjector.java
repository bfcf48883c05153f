/*
 * Injects an EditorScreenPresenter into an EditorFragment's presenter field for Dagger. The create
 * method wraps the constructor, and injectMembers refuses a null fragment before pulling a
 * presenter from the provider.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.EditorScreenPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditorFragmentMembersInjector implements MembersInjector<EditorFragment> {
  private final Provider<EditorScreenPresenter> presenterProvider;

  public EditorFragmentMembersInjector(Provider<EditorScreenPresenter> presenterProvider) {
      // The assert is active only with assertions enabled.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditorFragment> create(Provider<EditorScreenPresenter> presenterProvider) {
      return new EditorFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, and its binding decides whether the same
    // presenter comes back.
    instance.presenter = presenterProvider.get();
  }
}
