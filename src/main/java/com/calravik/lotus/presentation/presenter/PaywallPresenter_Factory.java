/*
 * Dagger factory that creates PaywallPresenter in two steps. It constructs the presenter with the
 * no-argument constructor, then lets the members injector fill its fields, so the returned
 * presenter already has its context.
 */
package com.calravik.lotus.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a PaywallPresenter and injects its context before returning it.
 */
public final class PaywallPresenter_Factory implements Factory {
  private final MembersInjector<PaywallPresenter> membersInjector;

  public PaywallPresenter_Factory(MembersInjector<PaywallPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    // get is declared to return Object; callers that want the typed presenter can call
    // createPresenter directly.
    return createPresenter();
  }

  public PaywallPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaywallPresenter()
    );
  }

  public static Factory<PaywallPresenter> create(MembersInjector<PaywallPresenter> membersInjector) {
    return new PaywallPresenter_Factory(membersInjector);
  }
}
