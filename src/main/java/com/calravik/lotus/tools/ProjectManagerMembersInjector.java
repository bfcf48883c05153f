package com.calravik.lotus.tools;

import com.calravik.lotus.interactor.AssetLoader;
import com.calravik.lotus.interactor.BookmarkStatusUseCase;
import com.calravik.lotus.interactor.ClearCacheUseCase;
import com.calravik.lotus.interactor.CountByRangeUseCase;
import com.calravik.lotus.interactor.DeleteTask;
import com.calravik.lotus.interactor.EaselWorkLoader;
import com.calravik.lotus.interactor.FilteredListLoader;
import com.calravik.lotus.interactor.ItemLoader;
import com.calravik.lotus.interactor.ListUpdater;
import com.calravik.lotus.interactor.ProjectSaveTask;
import com.calravik.lotus.interactor.ReadStatusUseCase;
import com.calravik.lotus.interactor.ThumbnailUseCase;
import com.calravik.lotus.presentation.mapping.CollectionMapper;
import com.calravik.lotus.presentation.mapping.LabelMapper;
import com.calravik.lotus.presentation.mapping.Md5Hasher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ProjectManager's package-level fields from providers. Those fields cannot be private,
 * because this class assigns them directly.
 */
public final class ProjectManagerMembersInjector implements MembersInjector<ProjectManager> {
  private final Provider<BookmarkStatusUseCase> projectStoreProvider;

  private final Provider<ReadStatusUseCase> thumbnailStoreProvider;

  private final Provider<FilteredListLoader> workspaceStoreProvider;

  private final Provider<ClearCacheUseCase> recentStoreProvider;

  private final Provider<LabelMapper> presentationMapperProvider;

  private final Provider<Md5Hasher> pathResolverProvider;

  private final Provider<ItemLoader> projectCreatorProvider;

  private final Provider<EaselWorkLoader> worksetCreatorProvider;

  private final Provider<AssetLoader> worksetLoaderProvider;

  private final Provider<ThumbnailUseCase> worksetStoreProvider;

  private final Provider<CollectionMapper> presentationFactoryProvider;

  private final Provider<ProjectSaveTask> projectSaverProvider;

  private final Provider<ListUpdater> projectListStoreProvider;

  private final Provider<DeleteTask> projectDeleterProvider;

  private final Provider<CountByRangeUseCase> worksetUpdaterProvider;

  /**
   * Each parameter has a distinct type argument, so swapping two of them fails to compile rather
   * than wiring the wrong collaborator.
   */
  public ProjectManagerMembersInjector(
      Provider<BookmarkStatusUseCase> projectStoreProvider,
      Provider<ReadStatusUseCase> thumbnailStoreProvider,
      Provider<FilteredListLoader> workspaceStoreProvider,
      Provider<ClearCacheUseCase> recentStoreProvider,
      Provider<LabelMapper> presentationMapperProvider,
      Provider<Md5Hasher> pathResolverProvider,
      Provider<ItemLoader> projectCreatorProvider,
      Provider<EaselWorkLoader> worksetCreatorProvider,
      Provider<AssetLoader> worksetLoaderProvider,
      Provider<ThumbnailUseCase> worksetStoreProvider,
      Provider<CollectionMapper> presentationFactoryProvider,
      Provider<ProjectSaveTask> projectSaverProvider,
      Provider<ListUpdater> projectListStoreProvider,
      Provider<DeleteTask> projectDeleterProvider,
      Provider<CountByRangeUseCase> worksetUpdaterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when injectMembers is called.
    assert projectStoreProvider != null;
    this.projectStoreProvider = projectStoreProvider;
    assert thumbnailStoreProvider != null;
    this.thumbnailStoreProvider = thumbnailStoreProvider;
    assert workspaceStoreProvider != null;
    this.workspaceStoreProvider = workspaceStoreProvider;
    assert recentStoreProvider != null;
    this.recentStoreProvider = recentStoreProvider;
    assert presentationMapperProvider != null;
    this.presentationMapperProvider = presentationMapperProvider;
    assert pathResolverProvider != null;
    this.pathResolverProvider = pathResolverProvider;
    assert projectCreatorProvider != null;
    this.projectCreatorProvider = projectCreatorProvider;
    assert worksetCreatorProvider != null;
    this.worksetCreatorProvider = worksetCreatorProvider;
    assert worksetLoaderProvider != null;
    this.worksetLoaderProvider = worksetLoaderProvider;
    assert worksetStoreProvider != null;
    this.worksetStoreProvider = worksetStoreProvider;
    assert presentationFactoryProvider != null;
    this.presentationFactoryProvider = presentationFactoryProvider;
    assert projectSaverProvider != null;
    this.projectSaverProvider = projectSaverProvider;
    assert projectListStoreProvider != null;
    this.projectListStoreProvider = projectListStoreProvider;
    assert projectDeleterProvider != null;
    this.projectDeleterProvider = projectDeleterProvider;
    assert worksetUpdaterProvider != null;
    this.worksetUpdaterProvider = worksetUpdaterProvider;
  }

  /**
   * Equivalent to the constructor, but it returns the interface type, so callers do not depend on
   * this class.
   */
  public static MembersInjector<ProjectManager> create(
      Provider<BookmarkStatusUseCase> projectStoreProvider,
      Provider<ReadStatusUseCase> thumbnailStoreProvider,
      Provider<FilteredListLoader> workspaceStoreProvider,
      Provider<ClearCacheUseCase> recentStoreProvider,
      Provider<LabelMapper> presentationMapperProvider,
      Provider<Md5Hasher> pathResolverProvider,
      Provider<ItemLoader> projectCreatorProvider,
      Provider<EaselWorkLoader> worksetCreatorProvider,
      Provider<AssetLoader> worksetLoaderProvider,
      Provider<ThumbnailUseCase> worksetStoreProvider,
      Provider<CollectionMapper> presentationFactoryProvider,
      Provider<ProjectSaveTask> projectSaverProvider,
      Provider<ListUpdater> projectListStoreProvider,
      Provider<DeleteTask> projectDeleterProvider,
      Provider<CountByRangeUseCase> worksetUpdaterProvider) {
    return new ProjectManagerMembersInjector(
        projectStoreProvider,
        thumbnailStoreProvider,
        workspaceStoreProvider,
        recentStoreProvider,
        presentationMapperProvider,
        pathResolverProvider,
        projectCreatorProvider,
        worksetCreatorProvider,
        worksetLoaderProvider,
        worksetStoreProvider,
        presentationFactoryProvider,
        projectSaverProvider,
        projectListStoreProvider,
        projectDeleterProvider,
        worksetUpdaterProvider);
  }

  /**
   * A null instance is rejected before any field changes. Each call overwrites all fifteen fields,
   * so injecting twice replaces every collaborator and drops the earlier ones.
   */
  @Override
  public void injectMembers(ProjectManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment takes the value from its own provider's get(). The assignments are
    // independent, so their order has no effect.
    instance.projectStore = projectStoreProvider.get();
    instance.thumbnailStore = thumbnailStoreProvider.get();
    instance.workspaceStore = workspaceStoreProvider.get();
    instance.recentStore = recentStoreProvider.get();
    instance.presentationMapper = presentationMapperProvider.get();
    instance.pathResolver = pathResolverProvider.get();
    instance.projectCreator = projectCreatorProvider.get();
    instance.worksetCreator = worksetCreatorProvider.get();
    instance.worksetLoader = worksetLoaderProvider.get();
    instance.worksetStore = worksetStoreProvider.get();
    instance.presentationFactory = presentationFactoryProvider.get();
    instance.projectSaver = projectSaverProvider.get();
    instance.projectListStore = projectListStoreProvider.get();
    instance.projectDeleter = projectDeleterProvider.get();
    instance.worksetUpdater = worksetUpdaterProvider.get();
  }
}
