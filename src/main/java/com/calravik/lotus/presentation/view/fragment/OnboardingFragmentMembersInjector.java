/*
 * Fills an OnboardingFragment's presenter field from an OnboardingPresenter provider. The create
 * method only forwards to the constructor, and injectMembers throws NullPointerException for a
 * null fragment.
 */
package com.calravik.lotus.presentation.view.fragment;

import com.calravik.lotus.presentation.presenter.OnboardingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingFragmentMembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingFragmentMembersInjector(Provider<OnboardingPresenter> presenterProvider) {
      // This assert is skipped unless assertions are enabled, so a null provider would only fail
      // later in injectMembers.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<OnboardingPresenter> presenterProvider) {
      return new OnboardingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup per injection, and its binding decides whether the presenter is shared.
    instance.presenter = presenterProvider.get();
  }
}
