/*
 * Gives a fragment its PaywallPresenter by pulling one from the stored Provider on every
 * injectMembers call and writing it into the presenter field. Whether repeated injections share an
 * instance is up to the provider. A null target is rejected with NullPointerException.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.PaywallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallFragmentMembersInjector implements MembersInjector<PaywallFragment> {
    private final Provider<PaywallPresenter> presenterProvider;

    public PaywallFragmentMembersInjector(Provider<PaywallPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaywallFragment> create(Provider<PaywallPresenter> presenterProvider) {
        return new PaywallFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaywallFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned again on every call, so injecting the same fragment twice replaces the
        // presenter with whatever the provider returns next.
        instance.presenter = presenterProvider.get();

    }
}
