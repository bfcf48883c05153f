/*
 * Stateless factory that hands out a new ScreenSwitcher on every get(), while provider() always
 * returns one shared factory instance.
 */
package com.calravik.lotus.presentation.presenter;

import dagger.internal.Factory;

public final class RateUsTrackerProvider implements Factory {
  private static final RateUsTrackerProvider INSTANCE = new RateUsTrackerProvider();

  @Override
  public Object get() {
    return createTracker();
  }

  public ScreenSwitcher createTracker() {
    return new ScreenSwitcher();
  }

  public static Factory<ScreenSwitcher> provider() {
    return INSTANCE;
  }
}
