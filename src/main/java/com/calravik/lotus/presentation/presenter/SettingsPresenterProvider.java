/*
 * Factory that creates a new SettingsPresenter on every get() and passes it through the members
 * injector, so its context is set before anyone receives it.
 */
package com.calravik.lotus.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Raw Factory, so get() is typed Object; the static create() returns it as
 * Factory<SettingsPresenter>.
 */
public final class SettingsPresenterProvider implements Factory {
  private final MembersInjector<SettingsPresenter> membersInjector;

  public SettingsPresenterProvider(MembersInjector<SettingsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public SettingsPresenter createPresenter() {
    // MembersInjectors.injectMembers performs the injection and hands back that same presenter
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsPresenter()
    );
  }

  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector) {
    return new SettingsPresenterProvider(membersInjector);
  }
}
