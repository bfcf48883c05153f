/*
 * Supplies the SchedulerProvider binding: get() fetches a ProviderImpl and passes it through
 * ApplicationModule.provideSchedulerProvider, which hands back that same object as a
 * SchedulerProvider.
 */
package com.calravik.lotus.presentation.view.di2;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.presentation.ProviderImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the SchedulerProvider binding from a ProviderImpl resolved again on each get().
 */
public final class ModelMapperFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  /**
   * Whether callers share one ProviderImpl depends on this provider, since neither the factory nor
   * the module stores one.
   */
  private final Provider<ProviderImpl> providerImplProvider;

  public ModelMapperFactory(ApplicationModule module,
      Provider<ProviderImpl> providerImplProvider) {
    assert module != null;
    this.module = module;
    // Enforced only with assertions enabled; otherwise a null provider fails at get().
    assert providerImplProvider != null;
    this.providerImplProvider = providerImplProvider;
  }

  @Override
  public SchedulerProvider get() {
    // A null ProviderImpl passes through the module unchanged and then triggers a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSchedulerProvider(providerImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the constructor.
   */
  public static Factory<SchedulerProvider> create(ApplicationModule module,
      Provider<ProviderImpl> providerImplProvider) {
    return new ModelMapperFactory(module, providerImplProvider);
  }
}
