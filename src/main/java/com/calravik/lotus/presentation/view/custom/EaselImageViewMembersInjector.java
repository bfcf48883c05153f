/*
 * Dagger members injector for EaselImageView: injectMembers sets the view's package-visible
 * presenter field from the provider each time it is called. create only wraps the constructor. A
 * null instance throws NullPointerException, while the null-provider check runs only when
 * assertions are enabled.
 */
package com.calravik.lotus.presentation.view.custom;

import com.calravik.lotus.presentation.presenter.EditorPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EaselImageViewMembersInjector implements MembersInjector<EaselImageView> {
  private final Provider<EditorPresenter> presenterProvider;

  public EaselImageViewMembersInjector(Provider<EditorPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EaselImageView> create(Provider<EditorPresenter> presenterProvider) {
    return new EaselImageViewMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EaselImageView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
