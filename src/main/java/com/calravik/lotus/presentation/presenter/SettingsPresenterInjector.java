/*
 * Dagger members injector that sets SettingsPresenter's package-private context from a Provider,
 * calling the provider again on every injectMembers call.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsPresenterInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<Context> contextProvider;

  public SettingsPresenterInjector(Provider<Context> contextProvider) {
    // This check runs only with Java assertions enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<Context> contextProvider) {
    return new SettingsPresenterInjector(contextProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injected presenter gets whatever the provider returns at this moment, so whether
    // instances share one Context depends on the provider's scope.
    instance.context = contextProvider.get();
  }
}
