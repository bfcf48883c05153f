/*
 * Supplies the WorkExecutor binding: get() fetches a BackgroundExecutor and passes it through
 * ApplicationModule.provideWorkExecutor, which returns that same object typed as WorkExecutor.
 */
package com.calravik.lotus.presentation.view.di2;

import com.calravik.lotus.data.executor.BackgroundExecutor;
import com.calravik.lotus.domain.executor.WorkExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the WorkExecutor binding from a BackgroundExecutor resolved again on each get().
 */
public final class EntityMapperFactory implements Factory<WorkExecutor> {
  private final ApplicationModule module;

  /**
   * Whether each get() yields the same executor depends on this provider, since neither the
   * factory nor the module keeps one.
   */
  private final Provider<BackgroundExecutor> backgroundExecutorProvider;

  public EntityMapperFactory(ApplicationModule module, Provider<BackgroundExecutor> backgroundExecutorProvider) {
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled; without them a null provider breaks at get().
    assert backgroundExecutorProvider != null;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public WorkExecutor get() {
    // The module only retypes its argument, so a null executor from the provider makes this check
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.provideWorkExecutor(backgroundExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<WorkExecutor> create(ApplicationModule module,
      Provider<BackgroundExecutor> backgroundExecutorProvider) {
    return new EntityMapperFactory(module, backgroundExecutorProvider);
  }
}
