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

/**
 * Fills ProjectManager's package-level fields from providers. Those fields cannot be private,
 * because this class assigns them directly.
 */
public final class ProjectManagerMembersInjector implements b.a_2<ProjectManager> {
  private final javax.a.a_2<BookmarkStatusUseCase> projectStoreProvider;

  private final javax.a.a_2<ReadStatusUseCase> thumbnailStoreProvider;

  private final javax.a.a_2<FilteredListLoader> workspaceStoreProvider;

  private final javax.a.a_2<ClearCacheUseCase> recentStoreProvider;

  private final javax.a.a_2<LabelMapper> presentationMapperProvider;

  private final javax.a.a_2<Md5Hasher> pathResolverProvider;

  private final javax.a.a_2<ItemLoader> projectCreatorProvider;

  private final javax.a.a_2<EaselWorkLoader> worksetCreatorProvider;

  private final javax.a.a_2<AssetLoader> worksetLoaderProvider;

  private final javax.a.a_2<ThumbnailUseCase> worksetStoreProvider;

  private final javax.a.a_2<CollectionMapper> presentationFactoryProvider;

  private final javax.a.a_2<ProjectSaveTask> projectSaverProvider;

  private final javax.a.a_2<ListUpdater> projectListStoreProvider;

  private final javax.a.a_2<DeleteTask> projectDeleterProvider;

  private final javax.a.a_2<CountByRangeUseCase> worksetUpdaterProvider;

  /**
   * Each parameter has a distinct type argument, so swapping two of them fails to compile rather
   * than wiring the wrong collaborator.
   */
  public ProjectManagerMembersInjector(
      javax.a.a_2<BookmarkStatusUseCase> projectStoreProvider,
      javax.a.a_2<ReadStatusUseCase> thumbnailStoreProvider,
      javax.a.a_2<FilteredListLoader> workspaceStoreProvider,
      javax.a.a_2<ClearCacheUseCase> recentStoreProvider,
      javax.a.a_2<LabelMapper> presentationMapperProvider,
      javax.a.a_2<Md5Hasher> pathResolverProvider,
      javax.a.a_2<ItemLoader> projectCreatorProvider,
      javax.a.a_2<EaselWorkLoader> worksetCreatorProvider,
      javax.a.a_2<AssetLoader> worksetLoaderProvider,
      javax.a.a_2<ThumbnailUseCase> worksetStoreProvider,
      javax.a.a_2<CollectionMapper> presentationFactoryProvider,
      javax.a.a_2<ProjectSaveTask> projectSaverProvider,
      javax.a.a_2<ListUpdater> projectListStoreProvider,
      javax.a.a_2<DeleteTask> projectDeleterProvider,
      javax.a.a_2<CountByRangeUseCase> worksetUpdaterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when a is called.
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
  public static b.a_2<ProjectManager> create(
      javax.a.a_2<BookmarkStatusUseCase> projectStoreProvider,
      javax.a.a_2<ReadStatusUseCase> thumbnailStoreProvider,
      javax.a.a_2<FilteredListLoader> workspaceStoreProvider,
      javax.a.a_2<ClearCacheUseCase> recentStoreProvider,
      javax.a.a_2<LabelMapper> presentationMapperProvider,
      javax.a.a_2<Md5Hasher> pathResolverProvider,
      javax.a.a_2<ItemLoader> projectCreatorProvider,
      javax.a.a_2<EaselWorkLoader> worksetCreatorProvider,
      javax.a.a_2<AssetLoader> worksetLoaderProvider,
      javax.a.a_2<ThumbnailUseCase> worksetStoreProvider,
      javax.a.a_2<CollectionMapper> presentationFactoryProvider,
      javax.a.a_2<ProjectSaveTask> projectSaverProvider,
      javax.a.a_2<ListUpdater> projectListStoreProvider,
      javax.a.a_2<DeleteTask> projectDeleterProvider,
      javax.a.a_2<CountByRangeUseCase> worksetUpdaterProvider) {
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
  public void a(ProjectManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment takes the value from its own provider's c(). The assignments are
    // independent, so their order has no effect.
    instance.projectStore = projectStoreProvider.c();
    instance.thumbnailStore = thumbnailStoreProvider.c();
    instance.workspaceStore = workspaceStoreProvider.c();
    instance.recentStore = recentStoreProvider.c();
    instance.presentationMapper = presentationMapperProvider.c();
    instance.pathResolver = pathResolverProvider.c();
    instance.projectCreator = projectCreatorProvider.c();
    instance.worksetCreator = worksetCreatorProvider.c();
    instance.worksetLoader = worksetLoaderProvider.c();
    instance.worksetStore = worksetStoreProvider.c();
    instance.presentationFactory = presentationFactoryProvider.c();
    instance.projectSaver = projectSaverProvider.c();
    instance.projectListStore = projectListStoreProvider.c();
    instance.projectDeleter = projectDeleterProvider.c();
    instance.worksetUpdater = worksetUpdaterProvider.c();
  }
}
