/*
 * Fills the presenter field of a CatalogFragment for Dagger. The create method wraps the
 * constructor, and injectMembers rejects a null fragment before asking the provider for a
 * presenter.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.CatalogPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatalogFragmentMembersInjector implements MembersInjector<CatalogFragment> {
  private final Provider<CatalogPresenter> presenterProvider;

  public CatalogFragmentMembersInjector(Provider<CatalogPresenter> presenterProvider) {
      // The assert only checks when assertions are enabled, so a null provider can get through.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CatalogFragment> create(Provider<CatalogPresenter> presenterProvider) {
      return new CatalogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CatalogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is fetched from the provider on each call, and the provider's binding decides
    // whether it is new or shared.
    instance.presenter = presenterProvider.get();
  }
}
