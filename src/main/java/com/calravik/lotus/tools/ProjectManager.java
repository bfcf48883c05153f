/*
 * Holds the project list and palettes for the whole process, starts injected use cases and passes
 * their results to registered listeners. Operations hand a callback to a use case's execute. The
 * callback's onNext casts the value and calls a private handler, which first disposes that use
 * case and then updates state or notifies listeners. The in-memory projects list changes at once
 * in saveProject and deleteProject, and a finished list load replaces it. init has to run before
 * any operation that uses the injected fields.
 */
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

public class ProjectManager {

  /**
   * Created on the first getInstance call. The private constructor leaves getInstance as the only
   * way to get a ProjectManager.
   */
  private static ProjectManager instance;

  /**
   * getProjects and listeners receive this list object itself, so the in-place inserts of
   * saveProject and the removals of deleteProject show up in lists they already hold.
   */
  private List<TimingRecord> projects;
  private List<LabelModel> palettes;
  private boolean projectCreated;

  Md5Hasher md5Hasher;

  Context context;

  LabelMapper paletteMapper;

  ClearCacheUseCase paletteLoader;

  ReadStatusUseCase projectFilesDeleter;

  DeleteTask projectMover;

  ProjectSaveTask projectSaver;

  BookmarkStatusUseCase projectRowDeleter;

  FilteredListLoader projectListLoader;

  ListUpdater regionsSaver;

  CollectionMapper collectionMapper;

  ThumbnailUseCase worksetRenderer;

  AssetLoader svgLoader;

  EaselWorkLoader worksetCreator;

  ItemLoader projectLoader;

  CountByRangeUseCase projectAdder;

  /**
   * Both render paths, onProjectLoaded and renderPreview, use this fixed size.
   */
  private final int DEFAULT_WIDTH = 1200;
  private final int DEFAULT_HEIGHT = 2400;

  /**
   * Listener methods run inside the result handlers, on whatever thread each use case delivers its
   * result. onProjectsChanged receives the manager's own list.
   */
  public interface Listener {
    void onProjectsChanged(List<TimingRecord> projectList);
    void onProjectAdded(Long projectId);
    void onWorksetSaved(EaselWorkSet result);
    void onWorksetCreated(EaselWorkSet result);
    void onProjectRemoved();
  }

  /**
   * Because this is a HashSet, an equal listener is held only once and notifications go out in no
   * fixed order.
   */
  private HashSet<Listener> listeners = new HashSet<Listener>();

  public static ProjectManager getInstance() {
      if (instance == null) {
        instance = new ProjectManager();
      }
      return instance;
  }

  /**
   * Nothing is set up here. Until init runs, the use-case fields and context are null.
   */
  private ProjectManager() {

  }

  /**
   * Injection has to come before the two execute calls because both use injected fields. The
   * projects list stays null until LoadProjectsCallback delivers it, or until saveProject or
   * deleteProject starts it empty, and the delivered list then replaces it.
   */
  public void init(Context context) {
    this.context = context;
    Injector.inject(this);
    paletteLoader.execute(new PalettesLoadedCallback(), null);
    projectListLoader.execute(new LoadProjectsCallback(), null);
  }

  public List<LabelModel> getPalettes() {
    return  palettes;
  }

  /**
   * Starts the save, the regions save and the move to the top without waiting for them.
   * The project's getProjectId value is used as its id and matched against each record's
   * getProjectId.
   */
  public void saveProject(ProjectBundle project) {
    projectSaver.execute(new ProjectSavedCallback(), project);
    // The id is read once and used for the regions save, the move and the lookup below.
    long projectId = project.getProjectId();
    ListUpdater.UpdateParams updateParams = new ListUpdater.UpdateParams(projectId, project.getRegions());
    regionsSaver.execute(new RegionsSavedCallback(), updateParams);
    projectMover.execute(new MovedToTopCallback(), projectId);

    // Example: with records 7 and 3, saving 9 inserts a record holding only id 9 at index 0,
    // giving 9, 7, 3. Saving 3 leaves the order as it is, since records already in memory are not
    // moved.
    boolean found = false;
    if (projects == null) projects = new ArrayList<TimingRecord>();
    for (TimingRecord rec : projects) {
      if (rec.getProjectId() == projectId) {
        found = true;
        break;
      }
    }
    if (!found) {
      projectCreated = true;
      LotusLog.logDebug("presenter: new project. ");
      projects.add(0, new TimingRecord(projectId));
    }
    // Listeners are notified on every save, whether or not a record was inserted.
    notifyListeners();
  }

  /**
   * Like the other completion handlers, this ignores the result and only disposes its use case.
   */
  private void onProjectMoved(Boolean result) {
    projectMover.dispose();
  }

  private void onRegionsSaved(Boolean result) {
    regionsSaver.dispose();
  }

  /**
   * Each callback casts onNext's value to the type its use case is expected to deliver. A value of
   * another type throws ClassCastException there.
   */
  class ProjectSavedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onProjectSaved((Boolean)value);
    }

    public void onProjectSaved(Boolean result) {
      ProjectManager.this.onProjectSaved(result);
    }
  }

  private void onProjectSaved(Boolean result) {
    projectSaver.dispose();
  }

  class RegionsSavedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onRegionsSaved((Boolean)value);
    }

    public void onRegionsSaved(Boolean result) {
      ProjectManager.this.onRegionsSaved(result);
    }
  }

  class MovedToTopCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onMoved((Boolean)value);
    }

    public void onMoved(Boolean result) {
      ProjectManager.this.onProjectMoved(result);
    }
  }

  private final class ProjectAddedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onAdded((Long)value);
    }

    public void onAdded(Long result) {
      ProjectManager.this.onProjectAdded(result);
    }
  }

  /**
   * categoryId and pictureId travel together as RangeParams, and the new project's id comes back
   * through ProjectAddedCallback.
   */
  public void addProject(long categoryId, long pictureId) {
    CountByRangeUseCase.RangeParams rangeParams = new CountByRangeUseCase.RangeParams(categoryId, pictureId);
    projectAdder.execute(new ProjectAddedCallback(), rangeParams);
  }

  /**
   * After the project is added, the project list is reloaded, and listeners receive the new
   * project's id through onProjectAdded.
   */
  private void onProjectAdded(Long result) {
    // The reload may still be running when listeners get onProjectAdded, so they cannot assume the
    // list already holds the new project.
    projectAdder.dispose();
    projectListLoader.execute(new LoadProjectsCallback(), null);
    for(Listener listener : listeners) listener.onProjectAdded(result);
  }

  private final class PalettesLoadedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onLoaded((List<SelectionState>)value);
    }

    public void onLoaded(List<SelectionState> labels) {
      ProjectManager.this.onPalettesLoaded(labels);
    }
  }

  /**
   * Until this runs, getPalettes returns null.
   */
  private void onPalettesLoaded(List<SelectionState> labels) {
    paletteLoader.dispose();
    // palettes is replaced, not merged, each time the palette load delivers.
    palettes = paletteMapper.mapLabels(labels);
  }

  /**
   * Only the title is hashed, so items with equal titles give equal hashes.
   */
  public String getTitleHash(ItemModel presentation) {
    return md5Hasher.hash(presentation.getTitle());
  }

  /**
   * Null until init runs.
   */
  public Context getContext() {
      return context;
  }

  public List<TimingRecord> getProjects() {
    return projects;
  }

  /**
   * The callback keeps pictureId and writes it to the loaded record with setModifiedAt.
   */
  public void openSavedProject(long projectId, long pictureId) {
    projectLoader.execute(new ProjectLoadedCallback(pictureId), projectId);
  }

  private final class ProjectLoadedCallback extends NoOpSubscriber {
    private final long pictureId;

    public ProjectLoadedCallback(long pictureId) {
        this.pictureId = pictureId;
      }

    @Override public void onNext(Object value) {
      onLoaded((ProjectRecord)value);
    }

    public void onLoaded(ProjectRecord result) {
      result.setModifiedAt(pictureId);
      onProjectLoaded(result);
    }
  }

  /**
   * The workset is built from the record's pixels, svgData, key and modifiedAt at the fixed default
   * size.
   */
  private void onProjectLoaded(ProjectRecord record) {
    projectLoader.dispose();

    LotusLog.logDebug("create project data");
    EaselWorkLoader.RenderParams worksetParams = new EaselWorkLoader.RenderParams(
            record.getPixels(), DEFAULT_WIDTH, DEFAULT_HEIGHT,
            record.getSvgData(), record.getKey(), record.getModifiedAt());
    worksetCreator.execute(new WorksetSavedCallback(), worksetParams);
  }

  /**
   * This is a two-step chain. svgLoader yields the picture's SVG text, then renderPreview starts
   * worksetRenderer with it. The selection is carried in the callback because the loader
   * result is only a string.
   */
  public void openPresentation(ItemModel selection) {
    // collectionMapper turns the selection into the entity form that svgLoader is given.
    svgLoader.execute(new SvgLoadedCallback(selection), collectionMapper.toEntity(selection));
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

  /**
   * A workset built from a saved project reaches listeners through onWorksetSaved. One from
   * openPresentation arrives through onWorksetCreated instead.
   */
  private void onWorksetSaved(EaselWorkSet workset) {
    worksetCreator.dispose();
    for(Listener listener : listeners) listener.onWorksetSaved(workset);
  }

  /**
   * Follows the same rule as PreviewCache.getPreviewPath but does not create the folder. A title
   * "cats/lotus" maps to "<external files>/preview/lotus".
   */
  private String buildPreviewPath(String path) {
    int cutPoint = path.lastIndexOf("/");
    File imagesFolder = context.getExternalFilesDir(null);
    File previewFolder = new File(imagesFolder, "preview");
    return previewFolder + "/" + path.substring(cutPoint+1);
  }

  private void renderPreview(ItemModel presentation, String svgText) {
    svgLoader.dispose();
    // The preview file is named after the title's last segment, so items whose titles end alike
    // map to the same path.
    String renderName = buildPreviewPath(presentation.getTitle());
    ThumbnailUseCase.ThumbnailParams params =
            new ThumbnailUseCase.ThumbnailParams(
                    presentation.getId(), svgText, renderName, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    // The result reaches listeners through onWorksetCreated.
    worksetRenderer.execute(new WorksetCreatedCallback(), params);
  }

  private void onWorksetCreated(EaselWorkSet result) {
    worksetRenderer.dispose();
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

  public class SvgLoadedCallback extends NoOpSubscriber {
    private final ItemModel presentation;

    public SvgLoadedCallback(ItemModel presentation) {
      this.presentation = presentation;
    }

    @Override public void onNext(Object value) {
      onSvgLoaded((String)value);
    }

    public void onSvgLoaded(String svgText) {
      ProjectManager.this.renderPreview(presentation, svgText);
    }
  }

  //---------------------------------------------------------------
  // Delete a project

  public void deleteProject(long projectId) {
    // The record leaves the in-memory list and onProjectRemoved fires right away. The storage
    // delete still runs when no record matches, and the files delete follows only after it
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
      // Only the first record with this id is removed, since the loop stops at the first match.
      // Listeners hear onProjectRemoved only when a record was found.
      projects.remove(selectedProject);
      for(Listener listener : listeners) listener.onProjectRemoved();
    }

    projectRowDeleter.execute(new RemoveProjectCallback(projectId), projectId);
  }

  private final class RemoveProjectCallback extends NoOpSubscriber {
    private final Long projectId;

    public RemoveProjectCallback(Long projectId) {
      this.projectId = projectId;
    }

    @Override public void onNext(Object value) {
      onRemoved((Boolean)value);
    }

    public void onRemoved(Boolean result) {
      // The Boolean result is not checked, so file deletion starts even when the row delete
      // reports false. It does not start if the use case never calls onNext.
      ProjectManager.this.deleteProjectFiles(projectId);
    }
  }

  private void deleteProjectFiles(Long projectId) {
    // projectRowDeleter is disposed here, just before the files step starts, rather than in a
    // handler of its own.
    projectRowDeleter.dispose();

    projectFilesDeleter.execute(new FilesDeletedCallback(), projectId);
  }

  class FilesDeletedCallback extends NoOpSubscriber {
    @Override public void onNext(Object value) {
      onProjectFilesDeleted((Boolean)value);
    }

    public void onProjectFilesDeleted(Boolean result) {
      ProjectManager.this.onProjectFilesDeleted(result);
    }
  }

  private void onProjectFilesDeleted(Boolean result) {
    // The chain ends here. Listeners were already told when the record left the list, so no
    // further notification follows.
    projectFilesDeleter.dispose();
  }

  public void addListener(Listener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(Listener listener) {
    // Removing a listener that is not in the set does nothing.
    listeners.remove(listener);
  }

  //----------------------------------------------------------
  // Loading the project list

  private void onProjectsChanged(List<TimingRecord> list) {
    projectListLoader.dispose();
    // A finished load replaces the whole list, so a record inserted by saveProject stays only if
    // the loaded list also holds it.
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
      // projectList.size() is read here, so the loader has to deliver a non-null list.
      LotusLog.logDebug("load my pictures list of size: " + projectList.size());
      onProjectsChanged(projectList);
    }
  }

}
