/*
 * Injects a RateUsPresenter into a fragment's presenter field. The provider is kept from
 * construction and queried once per injectMembers call, so sharing depends on how the provider is
 * bound. Passing null throws NullPointerException instead of reaching the provider.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.RateUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateUsFragmentMembersInjector implements MembersInjector<RateUsFragment> {
    private final Provider<RateUsPresenter> presenterProvider;

    public RateUsFragmentMembersInjector(Provider<RateUsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RateUsFragment> create(Provider<RateUsPresenter> presenterProvider) {
        return new RateUsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RateUsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call reads the provider again; nothing is cached in this class.
        instance.presenter = presenterProvider.get();

    }
}
