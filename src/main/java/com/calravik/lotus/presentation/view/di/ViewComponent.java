/*
 * Assembles the screen-level object graph and injects it into activities, fragments, a custom view
 * and ProjectManager. The Builder needs a ViewDependencies and optionally a RepositoryModule.
 * initialize then builds providers in dependency order: repositories from RepositoryModule
 * factories, then use cases that also take a WorkExecutor and a SchedulerProvider, then
 * presenters, and finally one MembersInjector per injectable type. Context, WorkExecutor and
 * SchedulerProvider are never built here; three nested proxies forward each get() to the
 * ViewDependencies. Each inject overload hands its target to the matching injector, except the
 * activity ones, which use a no-op injector.
 */
package com.calravik.lotus.presentation.view.di;

import android.content.Context;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.domain.repository.HistoryRepository;
import com.calravik.lotus.domain.repository.SelectionRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.data.repository.datasource.ItemListSource;
import com.calravik.lotus.interactor.AssetLoader;
import com.calravik.lotus.interactor.AssetLoaderFactory;
import com.calravik.lotus.interactor.BookmarkStatusUseCase;
import com.calravik.lotus.interactor.BookmarkStatusUseCaseFactory;
import com.calravik.lotus.interactor.ClearCacheUseCase;
import com.calravik.lotus.interactor.ClearCacheUseCaseFactory;
import com.calravik.lotus.interactor.CountByRangeUseCase;
import com.calravik.lotus.interactor.CountByRangeUseCaseFactory;
import com.calravik.lotus.interactor.DeleteTask;
import com.calravik.lotus.interactor.DeleteTaskFactory;
import com.calravik.lotus.interactor.EaselWorkLoader;
import com.calravik.lotus.interactor.FeedUseCase;
import com.calravik.lotus.interactor.FeedUseCaseFactory;
import com.calravik.lotus.interactor.FilteredImagesUseCase;
import com.calravik.lotus.interactor.FilteredImagesUseCaseFactory;
import com.calravik.lotus.interactor.FilteredListLoader;
import com.calravik.lotus.interactor.FilteredListLoaderFactory;
import com.calravik.lotus.interactor.ItemLoader;
import com.calravik.lotus.interactor.ItemLoaderFactory;
import com.calravik.lotus.interactor.ListUpdater;
import com.calravik.lotus.interactor.PreviewLoader;
import com.calravik.lotus.interactor.PreviewLoaderFactory;
import com.calravik.lotus.interactor.ProjectSaveTask;
import com.calravik.lotus.interactor.ProjectSaveTaskFactory;
import com.calravik.lotus.interactor.ReadStatusUseCase;
import com.calravik.lotus.interactor.ReadStatusUseCaseFactory;
import com.calravik.lotus.interactor.SectionPipelineTask;
import com.calravik.lotus.interactor.SectionPipelineTaskFactory;
import com.calravik.lotus.interactor.SectionSaveTask;
import com.calravik.lotus.interactor.SectionSaveTaskFactory;
import com.calravik.lotus.interactor.SettingsUseCaseFactory;
import com.calravik.lotus.interactor.ThumbnailUseCase;
import com.calravik.lotus.interactor.ThumbnailUseCaseFactory;
import com.calravik.lotus.interactor.WorkSourceFactory;
import com.calravik.lotus.presentation.mapping.CollectionMapper;
import com.calravik.lotus.presentation.mapping.CollectionMapperFactory;
import com.calravik.lotus.presentation.mapping.ImageMapperFactory;
import com.calravik.lotus.presentation.mapping.ItemMapperFactory;
import com.calravik.lotus.presentation.mapping.LabelMapperFactory;
import com.calravik.lotus.presentation.mapping.Md5HasherFactory;
import com.calravik.lotus.presentation.presenter.CatalogPresenter;
import com.calravik.lotus.presentation.presenter.CatalogPresenter_Factory;
import com.calravik.lotus.presentation.presenter.EditorPresenter;
import com.calravik.lotus.presentation.presenter.EditorScreenPresenter;
import com.calravik.lotus.presentation.presenter.EditorPresenter_Factory;
import com.calravik.lotus.presentation.presenter.EditorScreenPresenter_Factory;
import com.calravik.lotus.presentation.presenter.MainNavPresenter_Factory;
import com.calravik.lotus.presentation.presenter.MyPicturesPresenter_Factory;
import com.calravik.lotus.presentation.presenter.OnboardingPresenter;
import com.calravik.lotus.presentation.presenter.OnboardingPresenter_Factory;
import com.calravik.lotus.presentation.presenter.PaywallPresenter;
import com.calravik.lotus.presentation.presenter.PaywallPresenter_Factory;
import com.calravik.lotus.presentation.presenter.PaywallPresenter_MembersInjector;
import com.calravik.lotus.presentation.presenter.PictureItemPresenter;
import com.calravik.lotus.presentation.presenter.PictureItemPresenter_Factory;
import com.calravik.lotus.presentation.presenter.RateUsPresenter;
import com.calravik.lotus.presentation.presenter.RateUsPresenterInjector;
import com.calravik.lotus.presentation.presenter.RateUsPresenterProvider;
import com.calravik.lotus.presentation.presenter.RateUsTrackerProvider;
import com.calravik.lotus.presentation.presenter.SettingsPresenter;
import com.calravik.lotus.presentation.presenter.SettingsPresenterInjector;
import com.calravik.lotus.presentation.presenter.SettingsPresenterProvider;
import com.calravik.lotus.presentation.presenter.TrialOfferPresenter;
import com.calravik.lotus.presentation.presenter.TrialOfferPresenter_Factory;
import com.calravik.lotus.presentation.view.di2.CacheRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.CombinedRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.DataRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.DataSourceFactory;
import com.calravik.lotus.presentation.view.di2.DatasourceRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.LocalRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.RemoteRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.RepositoryModule;
import com.calravik.lotus.presentation.view.di2.RoomRepositoryFactory;
import com.calravik.lotus.presentation.view.di2.SettingsRepositoryFactory;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.presentation.view.acitivity.RateUsActivity;
import com.calravik.lotus.presentation.view.custom.EaselImageView;
import com.calravik.lotus.presentation.view.custom.EaselImageViewMembersInjector;
import com.calravik.lotus.presentation.view.fragment.CatalogFragment;
import com.calravik.lotus.presentation.view.fragment.CatalogFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.CategoryFragment;
import com.calravik.lotus.presentation.view.fragment.CategoryFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.EditorFragment;
import com.calravik.lotus.presentation.view.fragment.EditorFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.MainFragment;
import com.calravik.lotus.presentation.view.fragment.MainFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.MyWorksFragment;
import com.calravik.lotus.presentation.view.fragment.MyWorksFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.OnboardingFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.OnboardingTrialOfferFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingTrialOfferFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.PaywallFragment;
import com.calravik.lotus.presentation.view.fragment.PaywallFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.RateUsFragment;
import com.calravik.lotus.presentation.view.fragment.RateUsFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.RateUsPagerFragment;
import com.calravik.lotus.presentation.view.fragment.RateUsPagerFragmentMembersInjector;
import com.calravik.lotus.presentation.view.fragment.SettingsFragment;
import com.calravik.lotus.presentation.view.fragment.SettingsFragmentMembersInjector;
import com.calravik.lotus.tools.ProjectManager;
import com.calravik.lotus.tools.ProjectManagerMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * A dependency injection component.
 */
public final class ViewComponent implements ViewInjector {
  
  /**
   * Each of these thirteen injector fields is assigned once in initialize and read by exactly one
   * inject overload.
   */
  private  dagger.MembersInjector<CatalogFragment> catalogFragmentInjector;

  private  dagger.MembersInjector<CategoryFragment> categoryFragmentInjector;

  private  dagger.MembersInjector<RateUsFragment> rateUsFragmentInjector;

  private  dagger.MembersInjector<RateUsPagerFragment> rateUsPagerFragmentInjector;

  private  dagger.MembersInjector<OnboardingFragment> onboardingFragmentInjector;

  private  dagger.MembersInjector<OnboardingTrialOfferFragment> trialOfferFragmentInjector;

  private  dagger.MembersInjector<EaselImageView> easelImageViewInjector;

  private  dagger.MembersInjector<EditorFragment> editorFragmentInjector;

  private  dagger.MembersInjector<SettingsFragment> settingsFragmentInjector;

  private  dagger.MembersInjector<PaywallFragment> paywallFragmentInjector;

  private  dagger.MembersInjector<ProjectManager> projectManagerInjector;

  private  dagger.MembersInjector<MainFragment> mainFragmentInjector;

  private  dagger.MembersInjector<MyWorksFragment> myWorksFragmentInjector;

  /**
   * Shared by every RepositoryModule-based factory except CacheRepositoryFactory, and by the
   * presenter and use case factories that need a Context.
   */
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<SelectedItemRepository> selectedItemRepositoryProvider;
  private javax.inject.Provider<SelectionRepository> selectionRepositoryProvider;
  private javax.inject.Provider<PreferenceRepository> preferenceRepositoryProvider;
  private javax.inject.Provider<DefaultRepository> defaultRepositoryProvider;
  private javax.inject.Provider<CollectionMapper> collectionMapperProvider;
  private javax.inject.Provider<FavoriteRepository> favoriteRepositoryProvider;
  private javax.inject.Provider<SectionSaveTask> sectionSaveTaskProvider;
  
  private javax.inject.Provider<CatalogPresenter> catalogPresenterProvider;
  private javax.inject.Provider<EditorScreenPresenter> editorPresenterProvider;
  private javax.inject.Provider<SettingsPresenter> settingsPresenterProvider;
  /**
   * Assigned before settingsPresenterProvider, which is created from it.
   */
  private dagger.MembersInjector<SettingsPresenter> settingsPresenterInjector;
  private javax.inject.Provider<PaywallPresenter> paywallPresenterProvider;
  private dagger.MembersInjector<PaywallPresenter> paywallPresenterInjector;
  private javax.inject.Provider<PictureItemPresenter> pictureItemPresenterProvider;
  /**
   * Built from contextProvider and three repositories (preference, label and favorite), so its
   * assignment comes after all three.
   */
  private javax.inject.Provider<PreviewLoader> previewLoaderProvider;
  private javax.inject.Provider<RateUsPresenter> ratePresenterProvider;
  private dagger.MembersInjector<RateUsPresenter> ratePresenterInjector;
  private javax.inject.Provider<OnboardingPresenter> onboardingPresenterProvider;
  private javax.inject.Provider<TrialOfferPresenter> trialOfferPresenterProvider;
  private javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;
  private javax.inject.Provider<FilteredImagesUseCase> filteredImagesUseCaseProvider;
  /**
   * Holds the EditorPresenter provider and is read only by easelImageViewInjector.
   */
  private javax.inject.Provider<EditorPresenter> easelPresenterProvider;
  private javax.inject.Provider<HistoryRepository> historyRepositoryProvider;
  private javax.inject.Provider<LabelRepository> labelRepositoryProvider;

  private javax.inject.Provider<FeedUseCase> feedUseCaseProvider;
  /**
   * Built from three of FeedUseCase's four repositories, every one except
   * preferenceRepositoryProvider.
   */
  private javax.inject.Provider<SectionPipelineTask> sectionPipelineTaskProvider;
  private javax.inject.Provider<WorkExecutor> workExecutorProvider;
  private javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private javax.inject.Provider<ClearCacheUseCase> clearCacheUseCaseProvider;
  private javax.inject.Provider<AssetLoader> assetLoaderProvider;
  private javax.inject.Provider<ThumbnailUseCase> thumbnailUseCaseProvider;
  private javax.inject.Provider<ReadStatusUseCase> readStatusUseCaseProvider;
  private javax.inject.Provider<BookmarkStatusUseCase> bookmarkStatusUseCaseProvider;
  private javax.inject.Provider<FilteredListLoader> filteredListLoaderProvider;
  /**
   * Filled by WorkSourceFactory and wrapped in DoubleCheck; read only by projectManagerInjector.
   */
  private javax.inject.Provider<ListUpdater> listUpdaterProvider;
  private javax.inject.Provider<DeleteTask> deleteTaskProvider;
  private javax.inject.Provider<ProjectSaveTask> projectSaveTaskProvider;
  /**
   * Filled by SettingsUseCaseFactory rather than by a factory named after EaselWorkLoader; read
   * only by projectManagerInjector.
   */
  private javax.inject.Provider<EaselWorkLoader> easelWorkLoaderProvider;
  /**
   * Read only by projectManagerInjector and, unlike deleteTaskProvider, left without DoubleCheck.
   */
  private javax.inject.Provider<CountByRangeUseCase> countByRangeUseCaseProvider;
  private javax.inject.Provider<ItemLoader> itemLoaderProvider;
  private javax.inject.Provider<ItemListSource> itemListSourceProvider;

  /**
   * The assert is active only with assertions enabled; the builder always comes from build(),
   * which passes itself.
   */
  private ViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider objects held in these fields at the moment it is called. A
   * field must therefore be assigned before the first factory that takes it, or that factory gets
   * null. For example, moving the categoryRepositoryProvider assignment below
   * filteredImagesUseCaseProvider would hand FilteredImagesUseCaseFactory a null provider. No
   * get() call appears in this method; it only wires provider objects together.
   */
  private void initialize(final Builder builder) {
    // MainNavPresenter_Factory.create() takes no providers, so this injector has no ordering ties
    // to anything else in initialize.
    this.mainFragmentInjector =
        MainFragmentMembersInjector.create(MainNavPresenter_Factory.create());

    // Must be assigned first, because the repository factories right below take it.
    this.contextProvider = new ContextProvider(builder.dependencies);
    // builder.repositoryModule is never null here, because build() puts in a new RepositoryModule
    // when none was supplied. No DoubleCheck is added, so this component gives no single-instance
    // guarantee for the SelectedItemRepository.
    this.selectedItemRepositoryProvider =
        RoomRepositoryFactory.create(
            builder.repositoryModule,
            contextProvider
            );

    // The one repository factory here that takes only the module, without contextProvider.
    this.selectionRepositoryProvider = CacheRepositoryFactory.create(builder.repositoryModule);

    this.preferenceRepositoryProvider = LocalRepositoryFactory.create(
            builder.repositoryModule,
            contextProvider
            );
      
    
    
    // DefaultRepository reaches only FeedUseCase and SectionPipelineTask.
    this.defaultRepositoryProvider = DataRepositoryFactory.create(
            builder.repositoryModule,
            contextProvider
            );
    // workExecutorProvider and schedulerProvider must be set before FeedUseCaseFactory, because
    // every use case factory below takes them as its last two arguments. Each get() on these
    // proxies calls through to ViewDependencies. If that implementation caches, as
    // DaggerViewDependencies does with DoubleCheck, all use cases see one WorkExecutor and one
    // SchedulerProvider.
    this.workExecutorProvider = new ProxyWorkExecutorProvider(builder.dependencies);
   
    this.schedulerProvider =
        new ProxySchedulerProvider(builder.dependencies);
  
    // MembersInjectors.noOp() is Dagger's members injector that does nothing, and every use case
    // factory in this method takes it as its first argument. FeedUseCase takes four repositories,
    // more than any other use case here.
    this.feedUseCaseProvider = FeedUseCaseFactory.create(
            MembersInjectors.noOp(),
            selectedItemRepositoryProvider,
            selectionRepositoryProvider,
            preferenceRepositoryProvider,
            defaultRepositoryProvider,
            workExecutorProvider,
            schedulerProvider
            
        );
    // The argument order differs from FeedUseCaseFactory's, with defaultRepositoryProvider before
    // selectedItemRepositoryProvider, so follow SectionPipelineTaskFactory.create's own parameter
    // list when editing.
    this.sectionPipelineTaskProvider = SectionPipelineTaskFactory.create(
            MembersInjectors.noOp(),
            defaultRepositoryProvider,
            selectedItemRepositoryProvider,
            selectionRepositoryProvider,
            workExecutorProvider,
            schedulerProvider
        );
   
    // ProjectManager's injector at the end reuses this same collectionMapperProvider object.
    this.collectionMapperProvider = DoubleCheck.provider(CollectionMapperFactory.create(contextProvider));
    
    // favoriteRepositoryProvider must precede SectionSaveTaskFactory and PreviewLoaderFactory,
    // which both take it.
    this.favoriteRepositoryProvider = RemoteRepositoryFactory.create(
            builder.repositoryModule,
            contextProvider
        );
    // Unlike projectSaveTaskProvider, this is not wrapped in DoubleCheck. Both presenters that
    // take it share the provider object, but this component adds no single-instance guarantee for
    // the task.
    this.sectionSaveTaskProvider =
        SectionSaveTaskFactory.create(
              MembersInjectors.noOp(),
            favoriteRepositoryProvider,
            selectedItemRepositoryProvider,

            workExecutorProvider, schedulerProvider);

      // CatalogPresenter takes feedUseCaseProvider, sectionPipelineTaskProvider and
      // sectionSaveTaskProvider. OnboardingPresenter below receives the same three provider
      // objects, so changing how they are built affects both screens.
      this.catalogPresenterProvider =
        CatalogPresenter_Factory.create(
            contextProvider,
            feedUseCaseProvider,
            sectionPipelineTaskProvider,
            collectionMapperProvider,
            sectionSaveTaskProvider
            
            );
    // The injector is handed the provider, not a presenter; obtaining a CatalogPresenter is left
    // to the injector.
    this.catalogFragmentInjector =
        CatalogFragmentMembersInjector.create(catalogPresenterProvider);

    // EditorScreenPresenter_Factory yields EditorScreenPresenter for EditorFragment; the plain
    // EditorPresenter from EditorPresenter_Factory goes to EaselImageView instead.
    this.editorPresenterProvider =
        EditorScreenPresenter_Factory.create(contextProvider);
    // EditorScreenPresenter_Factory takes only contextProvider, so this pair has no ordering ties
    // to the use cases.
    this.editorFragmentInjector =
        EditorFragmentMembersInjector.create(editorPresenterProvider);



    // Like the main fragment's presenter, MyPicturesPresenter_Factory.create() takes no providers.
    this.myWorksFragmentInjector =
        MyWorksFragmentMembersInjector.create(MyPicturesPresenter_Factory.create());

    // Settings, paywall and rate-us each use a three-step chain. First a presenter injector is
    // built from contextProvider, then a presenter provider is built from that injector, then a
    // fragment injector is built from the presenter provider. Each step takes the field assigned
    // just before it, so the three statements of a chain must keep their order.
    this.settingsPresenterInjector =
            SettingsPresenterInjector.create(contextProvider);
    this.settingsPresenterProvider =
        SettingsPresenterProvider.create(settingsPresenterInjector);
    this.settingsFragmentInjector =
        SettingsFragmentMembersInjector.create(settingsPresenterProvider);



    // Same chain as settings above, with the paywall types.
    this.paywallPresenterInjector =
            PaywallPresenter_MembersInjector.create(contextProvider);

    this.paywallPresenterProvider = PaywallPresenter_Factory.create(paywallPresenterInjector);
    // Built only after paywallPresenterProvider, which it takes.
    this.paywallFragmentInjector =
        PaywallFragmentMembersInjector.create(paywallPresenterProvider);

    // labelRepositoryProvider comes from SettingsRepositoryFactory. It is assigned here because
    // PreviewLoaderFactory and AssetLoaderFactory both take it.
    this.labelRepositoryProvider =  SettingsRepositoryFactory.create(
        builder.repositoryModule,
        contextProvider
      );
    // PictureItemPresenter_Factory consumes previewLoaderProvider.
    this.previewLoaderProvider = PreviewLoaderFactory.newFactory(
            MembersInjectors.noOp(),
            contextProvider,
            preferenceRepositoryProvider,
            labelRepositoryProvider,
            favoriteRepositoryProvider,
            workExecutorProvider,
            schedulerProvider
        );
    // pictureItemPresenterProvider feeds CategoryFragment; CatalogFragment gets
    // catalogPresenterProvider instead.
    this.pictureItemPresenterProvider =
        PictureItemPresenter_Factory.create(
            
            contextProvider, 
            previewLoaderProvider, 
            ItemMapperFactory.getInstance()
        );
    // Must follow pictureItemPresenterProvider, which in turn follows previewLoaderProvider and
    // labelRepositoryProvider.
    this.categoryFragmentInjector =
        CategoryFragmentMembersInjector.create(pictureItemPresenterProvider);



   
    // The third instance of the chain, for the rate-us screen.
    this.ratePresenterInjector =
            RateUsPresenterInjector.create(contextProvider);
    this.ratePresenterProvider =
        RateUsPresenterProvider.create(ratePresenterInjector);
    this.rateUsFragmentInjector =
        RateUsFragmentMembersInjector.create(ratePresenterProvider);



    // RateUsTrackerProvider.provider() is a static call that uses no field of this component, so
    // the pager fragment shares nothing with the rate-us presenter chain above.
    this.rateUsPagerFragmentInjector =
        RateUsPagerFragmentMembersInjector.create(RateUsTrackerProvider.provider());
    // Relies on sectionPipelineTaskProvider, sectionSaveTaskProvider and feedUseCaseProvider, all
    // assigned above for the catalog presenter.
    this.onboardingPresenterProvider =
        OnboardingPresenter_Factory.create(
            
            contextProvider,
            sectionPipelineTaskProvider,
            sectionSaveTaskProvider,
            feedUseCaseProvider
        );
    this.onboardingFragmentInjector =
        OnboardingFragmentMembersInjector.create(onboardingPresenterProvider);

  

    // TrialOfferPresenter needs only contextProvider.
    this.trialOfferPresenterProvider = TrialOfferPresenter_Factory.create(contextProvider);
    this.trialOfferFragmentInjector =
        OnboardingTrialOfferFragmentMembersInjector.create(trialOfferPresenterProvider);
 
    // categoryRepositoryProvider must precede the six factories that take it: FilteredImages,
    // ReadStatus, FilteredListLoader, ItemLoader, ProjectSaveTask and WorkSource.
    this.categoryRepositoryProvider = DatasourceRepositoryFactory.create(
            builder.repositoryModule, 
            contextProvider
        );
    // filteredImagesUseCaseProvider feeds only the EditorPresenter below, not ProjectManager.
    this.filteredImagesUseCaseProvider =
        FilteredImagesUseCaseFactory.create(
            MembersInjectors.noOp(),
            
            categoryRepositoryProvider,
            workExecutorProvider, schedulerProvider);

    // easelPresenterProvider takes filteredImagesUseCaseProvider, so it must stay below it.
    this.easelPresenterProvider =
        EditorPresenter_Factory.create(
            
            contextProvider,
            ImageMapperFactory.getInstance(), 
            filteredImagesUseCaseProvider
        );
    // EaselImageView is injected through the same component as the fragments, using the
    // EditorPresenter provider.
    this.easelImageViewInjector =
        EaselImageViewMembersInjector.create(easelPresenterProvider);
    // historyRepositoryProvider must precede the BookmarkStatus, FilteredListLoader, DeleteTask and
    // CountByRange factories.
    this.historyRepositoryProvider = CombinedRepositoryFactory.create(
            builder.repositoryModule, 
            contextProvider
        );
   
    // Each use case provider assigned from here through countByRangeUseCaseProvider is read only
    // by projectManagerInjector at the end of this method.
    this.bookmarkStatusUseCaseProvider =
        BookmarkStatusUseCaseFactory.create(MembersInjectors.noOp(), 
            historyRepositoryProvider,
            workExecutorProvider, schedulerProvider);

    // Takes categoryRepositoryProvider, whereas bookmarkStatusUseCaseProvider above takes
    // historyRepositoryProvider.
    this.readStatusUseCaseProvider =
        ReadStatusUseCaseFactory.create(
            MembersInjectors.noOp(), 
            
            categoryRepositoryProvider,
            workExecutorProvider, schedulerProvider);
    // Takes both historyRepositoryProvider and categoryRepositoryProvider, so it must stay below both
    // assignments.
    this.filteredListLoaderProvider =
        FilteredListLoaderFactory.newFactory(
              MembersInjectors.noOp(), 
            historyRepositoryProvider, 
            categoryRepositoryProvider,
            workExecutorProvider, schedulerProvider);

   
        
    // itemListSourceProvider is used only by ClearCacheUseCaseFactory.
    this.itemListSourceProvider =
      DataSourceFactory.create(
                  builder.repositoryModule,
                  contextProvider
              );

    // Must follow itemListSourceProvider, its only data-side input.
    this.clearCacheUseCaseProvider =
        ClearCacheUseCaseFactory.newFactory(
            MembersInjectors.noOp(), 
            itemListSourceProvider,
            workExecutorProvider,
            schedulerProvider
        );
            
    // Like readStatusUseCaseProvider, this is built on categoryRepositoryProvider alone.
    this.itemLoaderProvider =
      ItemLoaderFactory.newFactory(
            MembersInjectors.noOp(), 
            categoryRepositoryProvider,
            workExecutorProvider,
            schedulerProvider
        );
    // SettingsUseCaseFactory produces what is stored as easelWorkLoaderProvider; it takes
    // contextProvider and the two execution providers but no repository.
    this.easelWorkLoaderProvider = SettingsUseCaseFactory.create(
            MembersInjectors.noOp(),
            contextProvider,  
            workExecutorProvider,  schedulerProvider
        );
   
       
   
    // Takes preferenceRepositoryProvider and labelRepositoryProvider, the same pair
    // previewLoaderProvider uses without favoriteRepositoryProvider, so it must follow both
    // assignments.
    this.assetLoaderProvider =
        AssetLoaderFactory.newFactory(          
            MembersInjectors.noOp(), 
            contextProvider,
            preferenceRepositoryProvider,
            labelRepositoryProvider,
            workExecutorProvider, schedulerProvider
        );
  // Same argument list as SettingsUseCaseFactory above.
  this.thumbnailUseCaseProvider =
      ThumbnailUseCaseFactory.create(            
          MembersInjectors.noOp(),
          contextProvider,  
          workExecutorProvider,  schedulerProvider
      );
    
    // Wrapped in DoubleCheck, as are listUpdaterProvider and deleteTaskProvider: the first get()
    // builds the object and later calls return it. Every ProjectManager injected by this component
    // therefore shares one ProjectSaveTask, one ListUpdater and one DeleteTask. The other use case
    // providers are passed unwrapped.
    this.projectSaveTaskProvider =
      DoubleCheck.provider(ProjectSaveTaskFactory.create(            
          MembersInjectors.noOp(),
          
          categoryRepositoryProvider,
          workExecutorProvider,  schedulerProvider
      ));
   
    // Same DoubleCheck wrapping as projectSaveTaskProvider; WorkSourceFactory supplies the
    // ListUpdater.
    this.listUpdaterProvider = DoubleCheck.provider(WorkSourceFactory.create(
            MembersInjectors.noOp(), 
            categoryRepositoryProvider,
            workExecutorProvider,  schedulerProvider
        ));
            
    // Built on historyRepositoryProvider, like bookmarkStatus, filteredListLoader and
    // countByRange.
    this.deleteTaskProvider =
        DoubleCheck.provider(DeleteTaskFactory.create(            
            MembersInjectors.noOp(), 
            historyRepositoryProvider,
            workExecutorProvider,
            schedulerProvider
        ));
  // Not wrapped in DoubleCheck, unlike the three providers just above.
  this.countByRangeUseCaseProvider = CountByRangeUseCaseFactory.create(
          MembersInjectors.noOp(), 
          historyRepositoryProvider,
          workExecutorProvider,  schedulerProvider
      );

    // Passes fifteen providers in the order of ProjectManagerMembersInjector.create's parameters.
    // LabelMapperFactory and Md5HasherFactory instances are wrapped in DoubleCheck inline, so
    // those two providers live only inside this injector. collectionMapperProvider was wrapped at
    // its own assignment, so ProjectManager and CatalogPresenter share one CollectionMapper.
    this.projectManagerInjector = ProjectManagerMembersInjector.create(  
        
        bookmarkStatusUseCaseProvider,
        readStatusUseCaseProvider,
        filteredListLoaderProvider,
        clearCacheUseCaseProvider,
        DoubleCheck.provider(LabelMapperFactory.getInstance()),
        DoubleCheck.provider(Md5HasherFactory.getInstance()),
        itemLoaderProvider,
        easelWorkLoaderProvider,
        assetLoaderProvider,
        thumbnailUseCaseProvider,
        collectionMapperProvider,
        projectSaveTaskProvider,
        listUpdaterProvider,
        deleteTaskProvider,
        countByRangeUseCaseProvider
        );
  }

  /**
   * The four activities have no injector field. They all go through the same
   * MembersInjectors.noOp() call that is passed as the first argument to the use case factories.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    // The no-op injector changes nothing on the activity, so any injected fields an activity
    // declares stay unset after this call.
    MembersInjectors.noOp().injectMembers(mainActivity);
  }

  @Override
  public void inject(EditorActivity editorActivity) {
    MembersInjectors.noOp().injectMembers(editorActivity);
  }

  @Override
  public void inject(OfferActivity offerActivity) {
    MembersInjectors.noOp().injectMembers(offerActivity);
  }

  @Override
  public void inject(RateUsActivity rateUsActivity) {
    MembersInjectors.noOp().injectMembers(rateUsActivity);
  }

  /**
   * The fragment, view and ProjectManager overloads each forward to an injector field built in
   * initialize. Since initialize runs in the constructor, those fields are set before any inject
   * call can happen.
   */
  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentInjector.injectMembers(mainFragment);
  }

  /**
   * catalogPresenterProvider is not DoubleCheck-wrapped, so whether two CatalogFragments share a
   * presenter is decided by CatalogPresenter_Factory, not by this component.
   */
  @Override
  public void inject(CatalogFragment catalogFragment) {
    catalogFragmentInjector.injectMembers(catalogFragment);
  }

  @Override
  public void inject(EditorFragment editorFragment) {
    editorFragmentInjector.injectMembers(editorFragment);
  }

  @Override
  public void inject(MyWorksFragment myWorksFragment) {
    myWorksFragmentInjector.injectMembers(myWorksFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    // SettingsFragment's injector is the last link of the settings chain built from
    // contextProvider.
    settingsFragmentInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(PaywallFragment paywallFragment) {
    paywallFragmentInjector.injectMembers(paywallFragment);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    categoryFragmentInjector.injectMembers(categoryFragment);
  }

  @Override
  public void inject(RateUsFragment rateUsFragment) {
    rateUsFragmentInjector.injectMembers(rateUsFragment);
  }

  @Override
  public void inject(RateUsPagerFragment rateUsPagerFragment) {
    rateUsPagerFragmentInjector.injectMembers(rateUsPagerFragment);
  }

  @Override
  public void inject(OnboardingFragment onboardingFragment) {
    onboardingFragmentInjector.injectMembers(onboardingFragment);
  }

  @Override
  public void inject(OnboardingTrialOfferFragment onboardingTrialOfferFragment) {
    trialOfferFragmentInjector.injectMembers(onboardingTrialOfferFragment);
  }

  /**
   * EaselImageView gets the EditorPresenter provider, whose chain runs through
   * filteredImagesUseCaseProvider and categoryRepositoryProvider.
   */
  @Override
  public void inject(EaselImageView easelImageView) {
    easelImageViewInjector.injectMembers(easelImageView);
  }

  @Override
  public void inject(ProjectManager projectManager) {
    // Uses the largest injector, which carries the fifteen providers assembled at the end of
    // initialize.
    projectManagerInjector.injectMembers(projectManager);
  }

 

  

  /**
   * Reads getContext() from the ViewDependencies on every get() call instead of keeping the result,
   * so it returns whatever the dependencies hold at that moment.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    /**
     * Fixed at construction; it is the same ViewDependencies the Builder received, shared with the
     * other two proxies.
     */
    private final ViewDependencies dependencies;

    ContextProvider(ViewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return provideContext();
    }

  /**
   * Preconditions.checkNotNull turns a null getContext() into a NullPointerException with this
   * message at the moment a factory asks for the Context, instead of passing null onward.
   */
  public Context provideContext() {
    return Preconditions.checkNotNull(
        dependencies.getContext(), 
        "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Forwards to getSchedulerProvider() and re-reads it on every call.
   */
  private static class ProxySchedulerProvider implements javax.inject.Provider<SchedulerProvider> {
    private final ViewDependencies dependencies;

    ProxySchedulerProvider(ViewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
      return provideScheduler();
    }

  /**
   * Same null check as provideContext, applied to getSchedulerProvider().
   */
  public SchedulerProvider provideScheduler() {
    return Preconditions.checkNotNull(
        dependencies.getSchedulerProvider(), 
        "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Forwards to getWorkExecutor() and re-reads it on every call.
   */
  private static class ProxyWorkExecutorProvider implements javax.inject.Provider<WorkExecutor> {
    private final ViewDependencies dependencies;

    ProxyWorkExecutorProvider(ViewDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public WorkExecutor get() {
      return provideWorkExecutor();
    }
  
  /**
   * Same null check, applied to getWorkExecutor().
   */
  public WorkExecutor provideWorkExecutor() {
    return Preconditions.checkNotNull(
        dependencies.getWorkExecutor(), 
        "Cannot return null from a non-@Nullable component method");
  } 
  }

  /**
   * Collects the two inputs for ViewComponent; the setters may be called in any order before
   * build().
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ViewDependencies dependencies;

    private Builder() {
    }

    /**
     * RepositoryModule is optional but dependencies is required. The default module is stored back
     * into the builder, so a second build() on the same builder reuses that module. Each build()
     * still returns a new ViewComponent with its own providers.
     */
    public ViewInjector build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (dependencies == null) {
        throw new IllegalStateException(ViewDependencies.class.getCanonicalName() + " must be set");
      }
      return new ViewComponent(this);
    }

    /**
     * Passing null throws NullPointerException here instead of falling back to the default module
     * in build().
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Only stores the ViewDependencies, throwing NullPointerException on null; the wiring happens
     * in build().
     */
    public Builder initialize(ViewDependencies viewDependencies) {
      this.dependencies = Preconditions.checkNotNull(viewDependencies);
      return this;
    }
  }
}
