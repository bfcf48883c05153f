/*
 * Sets the fragment's presenter field from a Provider of TrialOfferPresenter. The constructor, or
 * create, stores the provider. Each injectMembers call asks the provider for an instance and
 * assigns it, so the provider's binding decides whether fragments share one presenter. A null
 * fragment throws NullPointerException before the provider is used.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.TrialOfferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTrialOfferFragmentMembersInjector implements MembersInjector<OnboardingTrialOfferFragment> {
    private final Provider<TrialOfferPresenter> presenterProvider;

    public OnboardingTrialOfferFragmentMembersInjector(Provider<TrialOfferPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OnboardingTrialOfferFragment> create(Provider<TrialOfferPresenter> presenterProvider) {
        return new OnboardingTrialOfferFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OnboardingTrialOfferFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();

    }
}
