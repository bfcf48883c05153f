/*
 * Dagger members injector for PaywallPresenter. It writes straight into the presenter's context
 * field, so that field must stay accessible from this package, and every injection pulls a new
 * value from the provider.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills PaywallPresenter.context, its only injected field, from the provider on each injection.
 */
public final class PaywallPresenter_MembersInjector implements MembersInjector<PaywallPresenter> {
  private final Provider<Context> contextProvider;

  public PaywallPresenter_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PaywallPresenter> create(Provider<Context> contextProvider) {
    return new PaywallPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PaywallPresenter instance) {
    // A null instance is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
