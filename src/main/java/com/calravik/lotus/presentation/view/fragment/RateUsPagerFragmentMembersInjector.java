/*
 * Writes a ScreenSwitcher, taken from the stored Provider, into the fragment's field named
 * presenter each time injectMembers runs. Whether every fragment gets the same switcher depends on
 * the provider. A null fragment raises NullPointerException first.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.ScreenSwitcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateUsPagerFragmentMembersInjector implements MembersInjector<RateUsPagerFragment> {
    private final Provider<ScreenSwitcher> presenterProvider;

    public RateUsPagerFragmentMembersInjector(Provider<ScreenSwitcher> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RateUsPagerFragment> create(Provider<ScreenSwitcher> presenterProvider) {
        return new RateUsPagerFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RateUsPagerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is named presenter but receives the ScreenSwitcher, so code in the fragment
        // reaches the switcher through that name.
        instance.presenter = presenterProvider.get();

    }
}
