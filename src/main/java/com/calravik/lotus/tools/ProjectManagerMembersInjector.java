/*
 * Dagger MembersInjector for ProjectManager. It holds one javax.inject Provider per injected
 * field, and injectMembers writes each provider's get() result into the matching field of the
 * instance passed in. create and the constructor take the fifteen providers in the same order.
 * This class assigns the fields directly, so they have to stay package-private and this class has
 * to sit in ProjectManager's package. ProjectManager's context is not filled here, because init
 * sets it.
 */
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

public final class ProjectManagerMembersInjector implements MembersInjector<ProjectManager> {
  /**
   * Fills projectRowDeleter, which deleteProject runs to remove the stored project before its
   * files.
   */
  private final Provider<BookmarkStatusUseCase> projectRowDeleterProvider;

  /**
   * Fills projectFilesDeleter, which starts only after the row delete delivers a result.
   */
  private final Provider<ReadStatusUseCase> projectFilesDeleterProvider;

  /**
   * Fills projectListLoader, which init runs and which runs again after each added project.
   */
  private final Provider<FilteredListLoader> projectListLoaderProvider;

  /**
   * Fills paletteLoader, whose labels init starts loading for getPalettes.
   */
  private final Provider<ClearCacheUseCase> paletteLoaderProvider;

  /**
   * Fills paletteMapper, which maps those labels into LabelModel palettes.
   */
  private final Provider<LabelMapper> paletteMapperProvider;

  /**
   * Fills md5Hasher, which ProjectManager.getTitleHash uses.
   */
  private final Provider<Md5Hasher> md5HasherProvider;

  /**
   * Fills projectLoader, which openSavedProject runs to fetch a saved record.
   */
  private final Provider<ItemLoader> projectLoaderProvider;

  /**
   * Fills worksetCreator, which builds a workset from that record.
   */
  private final Provider<EaselWorkLoader> worksetCreatorProvider;

  /**
   * Fills svgLoader, the first step of openPresentation.
   */
  private final Provider<AssetLoader> svgLoaderProvider;

  /**
   * Fills worksetRenderer, which receives the SVG text and the preview path.
   */
  private final Provider<ThumbnailUseCase> worksetRendererProvider;

  /**
   * Fills collectionMapper, which converts the selection before svgLoader runs.
   */
  private final Provider<CollectionMapper> collectionMapperProvider;

  /**
   * Fills projectSaver, the first of the three tasks saveProject starts.
   */
  private final Provider<ProjectSaveTask> projectSaverProvider;

  /**
   * Fills regionsSaver, which saveProject runs with the project's regions.
   */
  private final Provider<ListUpdater> regionsSaverProvider;

  /**
   * Fills projectMover, which saveProject runs to move the project to the top.
   */
  private final Provider<DeleteTask> projectMoverProvider;

  /**
   * Fills projectAdder, which addProject runs with its RangeParams.
   */
  private final Provider<CountByRangeUseCase> projectAdderProvider;

  public ProjectManagerMembersInjector(
      Provider<BookmarkStatusUseCase> projectRowDeleterProvider,
      Provider<ReadStatusUseCase> projectFilesDeleterProvider,
      Provider<FilteredListLoader> projectListLoaderProvider,
      Provider<ClearCacheUseCase> paletteLoaderProvider,
      Provider<LabelMapper> paletteMapperProvider,
      Provider<Md5Hasher> md5HasherProvider,
      Provider<ItemLoader> projectLoaderProvider,
      Provider<EaselWorkLoader> worksetCreatorProvider,
      Provider<AssetLoader> svgLoaderProvider,
      Provider<ThumbnailUseCase> worksetRendererProvider,
      Provider<CollectionMapper> collectionMapperProvider,
      Provider<ProjectSaveTask> projectSaverProvider,
      Provider<ListUpdater> regionsSaverProvider,
      Provider<DeleteTask> projectMoverProvider,
      Provider<CountByRangeUseCase> projectAdderProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when injectMembers is called.
    assert projectRowDeleterProvider != null;
    this.projectRowDeleterProvider = projectRowDeleterProvider;
    assert projectFilesDeleterProvider != null;
    this.projectFilesDeleterProvider = projectFilesDeleterProvider;
    assert projectListLoaderProvider != null;
    this.projectListLoaderProvider = projectListLoaderProvider;
    assert paletteLoaderProvider != null;
    this.paletteLoaderProvider = paletteLoaderProvider;
    assert paletteMapperProvider != null;
    this.paletteMapperProvider = paletteMapperProvider;
    assert md5HasherProvider != null;
    this.md5HasherProvider = md5HasherProvider;
    assert projectLoaderProvider != null;
    this.projectLoaderProvider = projectLoaderProvider;
    assert worksetCreatorProvider != null;
    this.worksetCreatorProvider = worksetCreatorProvider;
    assert svgLoaderProvider != null;
    this.svgLoaderProvider = svgLoaderProvider;
    assert worksetRendererProvider != null;
    this.worksetRendererProvider = worksetRendererProvider;
    assert collectionMapperProvider != null;
    this.collectionMapperProvider = collectionMapperProvider;
    assert projectSaverProvider != null;
    this.projectSaverProvider = projectSaverProvider;
    assert regionsSaverProvider != null;
    this.regionsSaverProvider = regionsSaverProvider;
    assert projectMoverProvider != null;
    this.projectMoverProvider = projectMoverProvider;
    assert projectAdderProvider != null;
    this.projectAdderProvider = projectAdderProvider;
  }

  /**
   * Forwards to the constructor in the same order. Each parameter has a distinct Provider type
   * argument, so swapped arguments fail to compile.
   */
  public static MembersInjector<ProjectManager> create(
      Provider<BookmarkStatusUseCase> projectRowDeleterProvider,
      Provider<ReadStatusUseCase> projectFilesDeleterProvider,
      Provider<FilteredListLoader> projectListLoaderProvider,
      Provider<ClearCacheUseCase> paletteLoaderProvider,
      Provider<LabelMapper> paletteMapperProvider,
      Provider<Md5Hasher> md5HasherProvider,
      Provider<ItemLoader> projectLoaderProvider,
      Provider<EaselWorkLoader> worksetCreatorProvider,
      Provider<AssetLoader> svgLoaderProvider,
      Provider<ThumbnailUseCase> worksetRendererProvider,
      Provider<CollectionMapper> collectionMapperProvider,
      Provider<ProjectSaveTask> projectSaverProvider,
      Provider<ListUpdater> regionsSaverProvider,
      Provider<DeleteTask> projectMoverProvider,
      Provider<CountByRangeUseCase> projectAdderProvider) {
    return new ProjectManagerMembersInjector(
        projectRowDeleterProvider,
        projectFilesDeleterProvider,
        projectListLoaderProvider,
        paletteLoaderProvider,
        paletteMapperProvider,
        md5HasherProvider,
        projectLoaderProvider,
        worksetCreatorProvider,
        svgLoaderProvider,
        worksetRendererProvider,
        collectionMapperProvider,
        projectSaverProvider,
        regionsSaverProvider,
        projectMoverProvider,
        projectAdderProvider);
  }

  /**
   * If a provider's get() throws, the fields assigned before it keep their new values and the
   * later ones keep their old ones.
   */
  @Override
  public void injectMembers(ProjectManager instance) {
    // The null check runs before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment takes the value from its own provider's get(). The assignments are
    // independent, so their order has no effect.
    instance.projectRowDeleter = projectRowDeleterProvider.get();
    instance.projectFilesDeleter = projectFilesDeleterProvider.get();
    instance.projectListLoader = projectListLoaderProvider.get();
    instance.paletteLoader = paletteLoaderProvider.get();
    instance.paletteMapper = paletteMapperProvider.get();
    instance.md5Hasher = md5HasherProvider.get();
    instance.projectLoader = projectLoaderProvider.get();
    instance.worksetCreator = worksetCreatorProvider.get();
    instance.svgLoader = svgLoaderProvider.get();
    instance.worksetRenderer = worksetRendererProvider.get();
    instance.collectionMapper = collectionMapperProvider.get();
    instance.projectSaver = projectSaverProvider.get();
    instance.regionsSaver = regionsSaverProvider.get();
    instance.projectMover = projectMoverProvider.get();
    instance.projectAdder = projectAdderProvider.get();
  }
}
