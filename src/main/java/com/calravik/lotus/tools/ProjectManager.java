package com.calravik.lotus.tools;

import android.content.Context;

import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.SelectionState;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.interactor.AssetLoader;
import com.calravik.lotus.interactor.BookmarkStatusUseCase;
import com.calravik.lotus.interactor.ClearCacheUseCase;
import com.calravik.lotus.interactor.CountByRangeUseCase;
import com.calravik.lotus.interactor.DeleteTask;
import com.calravik.lotus.interactor.EaselWorkLoader;
import com.calravik.lotus.interactor.FilteredListLoader;
import com.calravik.lotus.interactor.ItemLoader;
import com.calravik.lotus.interactor.ListUpdater;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.interactor.ProjectSaveTask;
import com.calravik.lotus.interactor.ReadStatusUseCase;
import com.calravik.lotus.interactor.ThumbnailUseCase;
import com.calravik.lotus.presentation.mapping.CollectionMapper;
import com.calravik.lotus.presentation.mapping.LabelMapper;
import com.calravik.lotus.presentation.mapping.Md5Hasher;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.model.LabelModel;
import com.calravik.lotus.presentation.view.injection.Injector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Process-wide coordinator for project use cases. Each use case is started with a callback, and
 * that callback's handler disposes the use case before acting on the result.
 */
public class ProjectManager {

  private static ProjectManager instance;

  private List<TimingRecord> projects;
  private List<LabelModel> presentations;
  private boolean projectCreated;

  Md5Hasher pathResolver;

  Context context;

  LabelMapper presentationMapper;

  ClearCacheUseCase recentStore;

  ReadStatusUseCase thumbnailStore;

  DeleteTask projectDeleter;

  ProjectSaveTask projectSaver;

  BookmarkStatusUseCase projectStore;

  FilteredListLoader workspaceStore;

  ListUpdater projectListStore;

  CollectionMapper presentationFactory;

  ThumbnailUseCase worksetStore;

  AssetLoader worksetLoader;

  EaselWorkLoader worksetCreator;

  ItemLoader projectCreator;

  CountByRangeUseCase worksetUpdater;

  /**
   * The same fixed size, 1200 by 2400, is used both for creating worksets and for rendering
   * previews.
   */
  private final int DEFAULT_WIDTH = 1200;
  private final int DEFAULT_HEIGHT = 2400;

  public interface Listener {
    void onProjectsChanged(List<TimingRecord> projectList);
    void onProjectDeleted(Long result);
    void onWorksetSaved(EaselWorkSet result);
    void onWorksetCreated(EaselWorkSet result);
    void onProjectRemoved();
  }

  private HashSet<Listener> listeners = new HashSet<Listener>();

  /**
   * Created lazily on first call. The use-case fields stay null until init runs Injector.inject,
   * so init must come before any other method.
   */
  public static ProjectManager getInstance() {
      if (instance == null) {
        instance = new ProjectManager();
      }
      return instance;
  }

  private ProjectManager() {

  }

  /**
   * Injection has to come before the two execute calls because both use injected fields. The
   * projects list stays null until LoadProjectsCallback delivers it, or until openProject or
   * deleteProject starts it empty, and the delivered list then replaces it.
   */
  public void init(Context context) {
    this.context = context;
    Injector.inject(this);
    recentStore.execute(new ProjectsLoadedCallback(), null);
    workspaceStore.execute(new LoadProjectsCallback(), null);
  }

  public List<LabelModel> getPresentations() {
    return  presentations;
  }

  /**
   * Starts the save, the region-list update and the projectDeleter task without waiting for them.
   * The project's getProjectId value is used as its id and matched against each record's
   * getProjectId.
   */
  public void openProject(ProjectBundle project) {
    projectSaver.execute(new AssetsLoadedCallback(), project);
    long projectId = project.getProjectId();
    ListUpdater.UpdateParams updateParams = new ListUpdater.UpdateParams(projectId, project.getRegions());
    projectListStore.execute(new ListLoadedCallback(), updateParams);
    projectDeleter.execute(new RefreshCallback(), projectId);

    boolean found = false;
    if (projects == null) projects = new ArrayList<TimingRecord>();
    for (TimingRecord rec : projects) {
      if (rec.getProjectId() == projectId) {
        found = true;
        break;
      }
    }
    if (!found) {
      // When no record has this id, it counts as a new project. A TimingRecord is put at the front
      // of the list, which must therefore be mutable. Listeners are notified in both cases.
      projectCreated = true;
      LotusLog.logDebug("presenter: new project. ");
      TimingRecord record = new TimingRecord(projectId);
      projects.add(0, record);
    }
    notifyListeners();
  }

  /**
   * The result is not inspected; only the use case is disposed.
   */
  private void onProjectsRefreshed(Boolean result) {
    projectDeleter.dispose();
  }

  private void onListLoaded(Boolean result) {
    projectListStore.dispose();
  }

  class AssetsLoadedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onAssetsLoaded((Boolean)value);
    }

    public void onAssetsLoaded(Boolean result) {
      ProjectManager.this.onAssetsLoaded(result);
    }
  }

  private void onAssetsLoaded(Boolean result) {
    projectSaver.dispose();
  }

  class ListLoadedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onListLoaded((Boolean)value);
    }

    public void onListLoaded(Boolean result) {
      ProjectManager.this.onListLoaded(result);
    }
  }

  class RefreshCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onRefreshed((Boolean)value);
    }

    public void onRefreshed(Boolean result) {
      ProjectManager.this.onProjectsRefreshed(result);
    }
  }

  private final class UpdateWorksetCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onUpdated((Long)value);
    }

    public void onUpdated(Long result) {
      ProjectManager.this.onWorksetUpdated(result);
    }
  }

  public void updateWorkset(long start, long end) {
    CountByRangeUseCase.RangeParams rangeParams = new CountByRangeUseCase.RangeParams(start, end);
    worksetUpdater.execute(new UpdateWorksetCallback(), rangeParams);
  }

  /**
   * After the range update, the project list is reloaded, and listeners receive the update's
   * result through onProjectDeleted.
   */
  private void onWorksetUpdated(Long result) {
    worksetUpdater.dispose();
    workspaceStore.execute(new LoadProjectsCallback(), null);
    for(Listener listener : listeners) listener.onProjectDeleted(result);
  }

  private final class ProjectsLoadedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onLoaded((List<SelectionState>)value);
    }

    public void onLoaded(List<SelectionState> labels) {
      ProjectManager.this.onPresentationsLoaded(labels);
    }
  }

  /**
   * Until this runs, getPresentations returns null.
   */
  private void onPresentationsLoaded(List<SelectionState> labels) {
    recentStore.dispose();
    presentations = presentationMapper.mapLabels(labels);
  }

  /**
   * Returns only the hash of the title, not a directory path.
   */
  public String getThumbnailPath(ItemModel presentation) {
    String name = pathResolver.hash(presentation.getTitle());
    return name;
  }

  public Context getContext() {
      return context;
  }

  public List<TimingRecord> getProjects() {
    return projects;
  }

  /**
   * The callback stores duration in its projectId field and later writes it to the created record
   * with setModifiedAt.
   */
  public void createProject(long selectionId, long duration) {
    projectCreator.execute(new CreateProjectCallback(duration), selectionId);
  }

  private final class CreateProjectCallback extends NoOpSubscriber {
    private final long projectId;

    public CreateProjectCallback(long duration) {
        projectId = duration;
      }

    @Override public void onNext(Object value) {
      onCreated((ProjectRecord)value);
    }

    public void onCreated(ProjectRecord result) {
      result.setModifiedAt(projectId);
      onProjectCreated(result);
    }
  }

  /**
   * The workset is built from the record's pixels, svgData, key and modifiedAt at the fixed default
   * size.
   */
  private void onProjectCreated(ProjectRecord record) {
    projectCreator.dispose();

    LotusLog.logDebug("create project data");
    EaselWorkLoader.RenderParams worksetParams = new EaselWorkLoader.RenderParams(
            record.getPixels(), DEFAULT_WIDTH, DEFAULT_HEIGHT,
            record.getSvgData(), record.getKey(), record.getModifiedAt());
    worksetCreator.execute(new WorksetSavedCallback(), worksetParams);
  }

  /**
   * This is a two-step chain. worksetLoader yields a path string, then renderPreview starts
   * worksetStore with that path. The selection is carried in the callback because the loader
   * result is only a string.
   */
  public void openPresentation(ItemModel selection) {
    worksetLoader.execute(new RenderPreviewCallback(selection), presentationFactory.toEntity(selection));
  }

  private final class WorksetSavedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onSaved((EaselWorkSet)value);
    }

    @Override public void onError(Throwable error) {
      super.onError(error);
    }

    public void onSaved(EaselWorkSet result) {
      ProjectManager.this.onWorksetSaved(result);
    }
  }

  private void onWorksetSaved(EaselWorkSet workset) {
    worksetCreator.dispose();
    for(Listener listener : listeners) listener.onWorksetSaved(workset);
  }

  /**
   * Keeps only the part after the last "/": "a/b/c.png" becomes "<files dir>/preview/c.png". With
   * no "/", lastIndexOf is -1 and the whole string is kept. This does not create the folder;
   * PreviewCache.getPreviewPath does.
   */
  private String buildPreviewPath(String path) {
    int cutPoint = path.lastIndexOf("/");
    File imagesFolder = context.getExternalFilesDir(null);
    File previewFolder = new File(imagesFolder, "preview");
    return previewFolder + "/" + path.substring(cutPoint+1);
  }

  private void renderPreview(ItemModel presentation, String path) {
    worksetLoader.dispose();
    String renderName = buildPreviewPath(presentation.getTitle());
    ThumbnailUseCase.ThumbnailParams params =
            new ThumbnailUseCase.ThumbnailParams(
                    presentation.getId(), path, renderName, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    worksetStore.execute(new WorksetCreatedCallback(), params);
  }

  private void onWorksetCreated(EaselWorkSet result) {
    worksetStore.dispose();
    LotusLog.logDebug("easel workset created");
    for(Listener listener : listeners) listener.onWorksetCreated(result);
  }

  class WorksetCreatedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onCreated((EaselWorkSet)value);
    }

    public void onCreated(EaselWorkSet result) {
      ProjectManager.this.onWorksetCreated(result);
    }
  }

  public class RenderPreviewCallback extends NoOpSubscriber {
    private final ItemModel presentation;

    public RenderPreviewCallback(ItemModel presentation) {
      this.presentation = presentation;
    }

    @Override public void onNext(Object value) {
      onRendered((String)value);
    }

    public void onRendered(String result) {
      ProjectManager.this.renderPreview(presentation, result);
    }
  }

  //---------------------------------------------------------------
  // Delete a project

  public void deleteProject(long projectId) {
    // The record leaves the in-memory list and onProjectRemoved fires right away. The storage
    // delete still runs when no record matches, and the preview delete follows only after it
    // completes.
    TimingRecord selectedProject = null;
    if (projects == null) projects = new ArrayList<TimingRecord>();
    for (TimingRecord rec : projects) {
      if (projectId == rec.getProjectId()) {
        selectedProject = rec;
        break;
      }
    }
    if (selectedProject != null) {
      projects.remove(selectedProject);
      for(Listener listener : listeners) listener.onProjectRemoved();
    }

    projectStore.execute(new RemoveProjectCallback(projectId), projectId);
  }

  private final class RemoveProjectCallback extends NoOpSubscriber {
    private final Long projectId;

    public RemoveProjectCallback(Long project) {
      this.projectId = project;
    }

    @Override public void onNext(Object value) {
      onRemoved((Boolean)value);
    }

    public void onRemoved(Boolean result) {
      ProjectManager.this.removeProject(projectId);
    }
  }

  private void removeProject(Long projectId) {
    projectStore.dispose();

    thumbnailStore.execute(new DeletePreviewCallback(), projectId);
  }

  class DeletePreviewCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onPreviewDeleted((Boolean)value);
    }

    public void onPreviewDeleted(Boolean result) {
      ProjectManager.this.onPreviewDeleted(result);
    }
  }

  private void onPreviewDeleted(Boolean result) {
    thumbnailStore.dispose();
  }

  /**
   * Listeners are held strongly until removed. The notify loops iterate this HashSet directly, so
   * adding or removing a listener from inside a callback throws ConcurrentModificationException.
   */
  public void addListener(Listener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  //----------------------------------------------------------
  // Loading the project list

  private void onProjectsChanged(List<TimingRecord> list) {
    workspaceStore.dispose();
    projects = list;
    notifyListeners();
  }

  private void notifyListeners() {
    for(Listener listener : listeners) listener.onProjectsChanged(projects);
  }

  class LoadProjectsCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onLoaded((List<TimingRecord>)value);
    }

    public void onLoaded(List<TimingRecord> projectList) {
      LotusLog.logDebug("load my pictures list of size: " + projectList.size());
      onProjectsChanged(projectList);
    }
  }

}
