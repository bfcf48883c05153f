/*
 * Factory that builds a new RateUsPresenter on every get() and runs it through the members
 * injector, so context is already set when the presenter is returned.
 */
package com.calravik.lotus.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * This class implements the raw Factory type, so get() returns Object; create() exposes it as
 * Factory<RateUsPresenter>.
 */
public final class RateUsPresenterProvider implements Factory {
  private final MembersInjector<RateUsPresenter> membersInjector;

  public RateUsPresenterProvider(MembersInjector<RateUsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * MembersInjectors.injectMembers injects into the instance and then returns that same instance.
   */
  public RateUsPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RateUsPresenter()
    );
  }

  public static Factory<RateUsPresenter> create(MembersInjector<RateUsPresenter> membersInjector) {
    return new RateUsPresenterProvider(membersInjector);
  }
}
