package com.calravik.lotus.presentation.view.di2;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.presentation.ProviderImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ExecutionProvider binding from a ProviderImpl resolved again on each get().
 */
public final class ModelMapperFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  private final Provider<ProviderImpl> presentationProvider;

  public ModelMapperFactory(ApplicationModule module,
      Provider<ProviderImpl> presentationProvider) {
    // These checks run only with assertions enabled; otherwise a null argument surfaces as
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presentationProvider != null;
    this.presentationProvider = presentationProvider;
  }

  @Override
  public SchedulerProvider get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideModelMapper(presentationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(ApplicationModule module,
      Provider<ProviderImpl> presentationProvider) {
    return new ModelMapperFactory(module, presentationProvider);
  }
}
