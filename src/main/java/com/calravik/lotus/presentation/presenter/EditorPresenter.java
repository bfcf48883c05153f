/*
 * Runs one editing session for a picture identified by editedPictureId: a value of 0 or below
 * marks a new picture that initEditor registers with ProjectManager, while a positive one loads
 * saved undo history. Touches go to the view, accepted strokes are recorded in UndoHistory, and
 * updateUi mirrors the history into the undo and redo buttons. loadImage fetches regions through
 * dataSource, and RegionsLoadCallback hands them to the processor. save weighs imageLoaded,
 * viewReady, the history and the processor's selections to either store a ProjectBundle or delete
 * the project. The id setters must run before setImageProcessor, because UndoHistory receives the
 * ids when it is built.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.interactor.FilteredImagesUseCase;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.presentation.image.ImageProcessor;
import com.calravik.lotus.presentation.image.ImageState;
import com.calravik.lotus.presentation.image.UndoHistory;
import com.calravik.lotus.presentation.mapping.ImageMapper;
import com.calravik.lotus.presentation.view.contract.PaintController;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.ProjectManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the coloring editor: undo and redo state, saving or deleting the edited picture, and
 * color picking. setImageProcessor must run before any method that uses undoHistory.
 */
public class EditorPresenter {

    private final Context context;
    private final FilteredImagesUseCase dataSource;
    private final ImageMapper pictureMapper;
    private PaintController view;
    private String svgData;
    private UndoHistory undoHistory;
    /**
     * -1 means no stored picture yet; initEditor treats any value of 0 or less the same way.
     */
    private long editedPictureId = -1;
    private long pictureId;
    private long catalogId;
    private boolean isNewPicture;
    private boolean viewReady;
    private boolean imageLoaded;
    private ImageProcessor imageProcessor;
    private PaintController.ColorInfo currentColor;
    private boolean isBrushMode = false;
    private boolean gradientMode = false;

    /**
     * Set only by onPictureSaved and reset to -1 once save reports it or on delete. When it is
     * non-negative, save reports a newly added picture.
     */
    private long addedPictureId = -1;

    /**
     * Package-private, so instances come from EditorPresenter_Factory or other code in this
     * package.
     */
    EditorPresenter(Context context,
                    ImageMapper pictureMapper, FilteredImagesUseCase dataSource) {
        this.context = context;
        this.pictureMapper = pictureMapper;
        this.dataSource = dataSource;
    }

    public void setView(PaintController view) {
        this.view = view;
    }

    public void start() {
        initEditor();
    }

    public void detach() {
        dataSource.unsubscribe();
        view = null;
    }

    /**
     * Regions are requested only when there is history to undo; the request carries the edited id,
     * the block map and the working bitmap's width and height.
     */
    public void loadImage(ImageState state) {
        if (!undoHistory.isUndoEmpty()) {
            FilteredImagesUseCase.FilterParams params = new FilteredImagesUseCase.FilterParams(editedPictureId, state.getBlockMap(), state.getWorkingBitmap().getWidth(), state.getWorkingBitmap().getHeight());
            dataSource.execute(new RegionsLoadCallback(), params);
        }
    }

    public void initEditor() {
        // The first call comes from the fragment's onResume, before the view is attached; start
        // runs it again once the view and the processor are set.
        if (view == null) {
            return;
        }
        view.disableUndo();
        view.disableRedo();

        // For example, the default -1 and an explicit 0 both take the new-picture branch.
        if (editedPictureId <= 0) {
            isNewPicture = true;
            ProjectManager.getInstance().addProject(catalogId, pictureId);
        } else {
            isNewPicture = false;
            // The id is set before load so that the history is read for this picture.
            undoHistory.setImageId(editedPictureId);
            undoHistory.load();
        }
    }

    public void undo() {
        if (!undoHistory.isUndoEmpty()) {
            undoHistory.undo();
            updateUi();
        }
    }

    public void redo() {
        if (!undoHistory.isRedoEmpty()) {
            undoHistory.redo();
            updateUi();
        }
    }

    /**
     * Trace: with the image not loaded, an edited id of 7, a new picture and a ready view, the
     * project is deleted; loaded with history but no selections, it is deleted; with selections it
     * is saved; loaded but with no history or no bitmap, it is deleted once the view is ready.
     */
    public void save() {
        if (!imageLoaded) {
            if (editedPictureId != -1 && isNewPicture && viewReady) {
                deletePicture(editedPictureId);
            }
        } else if (!undoHistory.isUndoEmpty() && imageProcessor.getBitmap() != null) {
            if (imageLoaded && imageProcessor.hasNoSelections() && viewReady) {
                deletePicture(editedPictureId);
            } else {
                // A non-negative addedPictureId means onPictureSaved ran since the last report, so
                // the two new-picture events fire once and the id is then reset.
                if (addedPictureId >= 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("catalog_id", catalogId);
                    params.put("picture_id", pictureId);
                    AnalyticsReporter.dispatchEvent(1, AnalyticsReporter.EventType.MY_PICTURE_ADDED_NEW_FIRST_TIME, params);
                    AnalyticsReporter.dispatchEvent(0, AnalyticsReporter.EventType.MY_PICTURE_ADDED_NEW, params);
                    addedPictureId = -1;
                }

                ImageState image = imageProcessor.getImage();

                // Retargets the history at the current id first, since onPictureSaved may have
                // changed it after the history was built.
                undoHistory.setImageId(editedPictureId);
                undoHistory.save();

                ProjectBundle bundle = pictureMapper.mapImage(image);
                // The mapped bundle gets the project id, svg data and the processor's regions
                // before it is handed to ProjectManager.
                bundle.setProjectId(editedPictureId);
                bundle.setSvgData(svgData);
                bundle.setRegions(imageProcessor.getRegions());
                ProjectManager.getInstance().saveProject(bundle);
            }
        } else if (viewReady) {
            deletePicture(editedPictureId);
        }
    }

    /**
     * Resetting addedPictureId stops a later save from reporting the picture as new; with
     * editedPictureId reset, the next initEditor registers the work again.
     */
    private void deletePicture(long pictureId) {
        addedPictureId = -1;
        editedPictureId = -1;
        ProjectManager.getInstance().deleteProject(pictureId);
        // This can only switch Save on; it never disables it.
        updateControlsIfEditable();
    }

    /**
     * Save is enabled only with the image loaded, something to undo and at least one selection;
     * view must be set, and once imageLoaded is true so must undoHistory and imageProcessor.
     */
    public void refreshControls() {
        if (!imageLoaded) {
            view.disableSave();
        } else if (!undoHistory.isUndoEmpty() && !imageProcessor.hasNoSelections()) {
            view.enableSave();
        } else {
            view.disableSave();
        }
    }

    public void setEditedPictureId(long editedId) {
        editedPictureId = editedId;
    }

    public void setPictureId(long id) {
        pictureId = id;
    }

    public void setCatalogId(long catalogId) {
        this.catalogId = catalogId;
    }

    public long getEditedPictureId() {
        return editedPictureId;
    }

    public void setSvgData(String svgData) {
        this.svgData = svgData;
    }

    public void setBrushMode(boolean isBrushMode) {
        this.isBrushMode = isBrushMode;
    }

    public void setGradientMode(boolean gradientMode) {
        this.gradientMode = gradientMode;
    }

    public void onImageLoaded() {
        imageLoaded = true;
        updateUi();
    }

    public void onViewReady() {
        viewReady = true;
        refreshControls();
    }

    public void onColorSelected(float x, float y, float bubbleX, float bubbleY) {
        // Keeps the picked color for applyCurrentColor; currentColor stays null until this first
        // runs.
        currentColor = view.colorAt(x, y);
        view.showColorPreview(currentColor, bubbleX, bubbleY);
    }

    public void applyCurrentColor() {
        view.setCurrentColor(currentColor);
    }

    /**
     * The given id becomes both the added and the edited id, so later saves and deletes target it
     * and the next save reports it as new.
     */
    public void onPictureSaved(Long pictureId) {
        addedPictureId = pictureId;
        editedPictureId = pictureId;
        undoHistory.setImageId(pictureId);
    }

    private void updateControlsIfEditable() {
        if (view != null) {
            if (!undoHistory.isUndoEmpty() && !imageProcessor.hasNoSelections()) {
                view.enableSave();
            }
        }
    }

    public void onTouchEvent(float x, float y, boolean alphaMode, boolean isBorderMove, boolean isTap) {
        // Only strokes the view accepts are recorded, with coordinates truncated, so an x of 12.9
        // is recorded as 12; updateUi runs either way.
        if (view.onTouch(x, y, isBorderMove, isTap)) {
            undoHistory.recordStroke((int) x, (int) y, alphaMode);
        }
        updateUi();
    }

    private void updateUi() {
        if (undoHistory.isUndoEmpty()) {
            view.disableUndo();
        } else {
            view.enableUndo();
        }
        if (undoHistory.isRedoEmpty()) {
            view.disableRedo();
        } else {
            view.enableRedo();
        }
    }

    /**
     * The history is built with editedPictureId, catalogId and pictureId as they are at this
     * moment; setting those afterwards does not reach it.
     */
    public void setImageProcessor(ImageProcessor processor) {
        this.imageProcessor = processor;
        this.undoHistory = new UndoHistory(context, processor, editedPictureId, catalogId, pictureId);
    }

    private final class RegionsLoadCallback extends NoOpSubscriber {

        @Override
        public void onNext(Object value) {
            // Unchecked cast: a value that is not a List throws here, while wrong element types
            // fail only where the elements are read.
            onRegionsLoaded((List<TileCursor>) value);
        }

        public void onRegionsLoaded(List<TileCursor> regions) {
            EditorPresenter.this.onRegionsLoaded(regions);
        }
    }

    private void onRegionsLoaded(List<TileCursor> regions) {
        // Ends the subscription before handing the regions to the processor, then tells the view
        // they are in place.
        dataSource.dispose();
        imageProcessor.setRegions(regions);
        view.onRegionsLoaded();
    }
}
