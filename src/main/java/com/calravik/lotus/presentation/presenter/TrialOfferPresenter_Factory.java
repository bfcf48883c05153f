/*
 * Dagger factory for TrialOfferPresenter. Each get pulls a Context from the provider and builds a
 * fresh presenter, so the pause state is never shared.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a TrialOfferPresenter from the context provider, a new one per get().
 */
public final class TrialOfferPresenter_Factory implements Factory<TrialOfferPresenter> {
  private final Provider<Context> contextProvider;

  public TrialOfferPresenter_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrialOfferPresenter get() {
    return new TrialOfferPresenter(contextProvider.get());
  }

  public static Factory<TrialOfferPresenter> create(Provider<Context> contextProvider) {
    return new TrialOfferPresenter_Factory(contextProvider);
  }
}
