/*
 * Sets the presenter field of a CategoryFragment from a PictureItemPresenter provider. The create
 * method only forwards to the constructor, and injectMembers throws NullPointerException for a
 * null fragment.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.PictureItemPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<PictureItemPresenter> presenterProvider;

  public CategoryFragmentMembersInjector(Provider<PictureItemPresenter> presenterProvider) {
      // The assert runs only with assertions enabled, so otherwise a null provider is stored and
      // fails at the first injection.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<PictureItemPresenter> presenterProvider) {
      return new CategoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This reads the provider once per injection, and its binding decides which instance arrives.
    instance.presenter = presenterProvider.get();
  }
}
