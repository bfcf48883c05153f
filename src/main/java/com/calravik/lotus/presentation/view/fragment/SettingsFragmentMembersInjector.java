/*
 * Supplies a fragment with a SettingsPresenter. The provider passed to the constructor or create
 * is asked for an instance on every injectMembers call, and the result is stored in the presenter
 * field. A null target throws NullPointerException. Instance sharing follows the provider's
 * binding.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<SettingsPresenter> presenterProvider;

    public SettingsFragmentMembersInjector(Provider<SettingsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenter> presenterProvider) {
        return new SettingsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Overwrites any earlier value, so repeated injection yields the provider's latest
        // instance.
        instance.presenter = presenterProvider.get();

    }
}
