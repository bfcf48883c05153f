/*
 * Supplies FeedUseCase instances to Dagger. The constructor stores a members injector plus six
 * providers: four repositories and the two schedulers. Each get() call asks every provider for a
 * value, builds a new FeedUseCase from them and runs member injection on it before returning it.
 * FeedUseCase's constructor is package-private, so this factory works only because it sits in the
 * same package; moving it would stop the new FeedUseCase call from compiling.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.SelectionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedUseCaseFactory implements Factory {
  /**
   * Applied after construction, so any injected members of FeedUseCase are set only once the
   * constructor has stored the repositories.
   */
  private final MembersInjector<FeedUseCase> membersInjector;

  /**
   * Feeds the constructor's first argument, the Room-backed SelectedItemRepository that holds the
   * catalog revision and saved catalog.
   */
  private final Provider<SelectedItemRepository> roomStoreProvider;

  /**
   * Feeds the SelectionRepository that FeedUseCase checks first for a catalog in memory and saves
   * results to.
   */
  private final Provider<SelectionRepository> localSourceProvider;

  /**
   * Feeds the PreferenceRepository that FeedUseCase asks for a bundled catalog when the stored
   * revision is negative.
   */
  private final Provider<PreferenceRepository> assetStoreProvider;

  /**
   * Feeds the DefaultRepository whose fetchCatalog FeedUseCase uses when no bundled catalog is
   * reported.
   */
  private final Provider<DefaultRepository> fallbackSourceProvider;

  private final Provider<WorkExecutor> subscribeSchedulerProvider;

  private final Provider<SchedulerProvider> observeSchedulerProvider;

  public FeedUseCaseFactory(
      MembersInjector<FeedUseCase> membersInjector,
      Provider<SelectedItemRepository> roomStoreProvider,
      Provider<SelectionRepository> localSourceProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<DefaultRepository> fallbackSourceProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // The asserts only take effect with JVM assertions enabled. Otherwise null providers are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert roomStoreProvider != null;
    this.roomStoreProvider = roomStoreProvider;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert assetStoreProvider != null;
    this.assetStoreProvider = assetStoreProvider;
    assert fallbackSourceProvider != null;
    this.fallbackSourceProvider = fallbackSourceProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public FeedUseCase get() {
    // The argument order here must match FeedUseCase's constructor exactly. Four of its parameters
    // are distinct repository types, so a swap among them would not compile, but the order still
    // has to follow that signature.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedUseCase(
            roomStoreProvider.get(),
            localSourceProvider.get(),
            assetStoreProvider.get(),
            fallbackSourceProvider.get(),
            subscribeSchedulerProvider.get(),
            observeSchedulerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory type.
   */
  public static Factory<FeedUseCase> create(
      MembersInjector<FeedUseCase> membersInjector,
      Provider<SelectedItemRepository> roomStoreProvider,
      Provider<SelectionRepository> localSourceProvider,
      Provider<PreferenceRepository> assetStoreProvider,
      Provider<DefaultRepository> fallbackSourceProvider,
      Provider<WorkExecutor> subscribeSchedulerProvider,
      Provider<SchedulerProvider> observeSchedulerProvider) {
    // Forwards all seven arguments in constructor order.
    return new FeedUseCaseFactory(
        membersInjector,
        roomStoreProvider,
        localSourceProvider,
        assetStoreProvider,
        fallbackSourceProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }
}
