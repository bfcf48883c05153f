/*
 * Dagger members injector that fills RateUsPresenter's package-private context from a Provider,
 * calling the provider again on every injectMembers call.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RateUsPresenterInjector implements MembersInjector<RateUsPresenter> {
  private final Provider<Context> contextProvider;

  public RateUsPresenterInjector(Provider<Context> contextProvider) {
    // Java assertions run only when enabled, so a null provider otherwise goes unnoticed until
    // injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RateUsPresenter> create(Provider<Context> contextProvider) {
    return new RateUsPresenterInjector(contextProvider);
  }

  @Override
  public void injectMembers(RateUsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each presenter gets the same Context depends on how the supplied provider is scoped.
    instance.context = contextProvider.get();
  }
}
