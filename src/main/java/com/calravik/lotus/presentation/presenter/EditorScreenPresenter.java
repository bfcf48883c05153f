/*
 * Connects the editor screen to ProjectManager and to the easel view. start registers as a
 * ProjectManager listener, pushes the current fill and gradient modes to the view, and asks
 * ProjectManager to open either the catalog item or the saved work. When the workset arrives
 * through either callback, showWorkset fills the view and reveals the easel. setEaselView must
 * come before start, because the callbacks reach easelView; release comes last, unregistering and
 * dropping both view references. Easel control events come back through this class and go to the
 * view unchanged, except colour picks, which are first resolved to a palette and a position.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.model.LabelModel;
import com.calravik.lotus.presentation.view.contract.EaselListener;
import com.calravik.lotus.presentation.view.contract.PaintController;
import com.calravik.lotus.presentation.view.custom.EaselImageView;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.ProjectManager;

import java.util.List;

/**
 * EditorFragment's presenter (the easel has its own, EditorPresenter). It opens the picture through
 * ProjectManager, a catalog picture by its item or a saved work by its ids, hands the workset and
 * the palettes to the view, and relays the easel's control events to the view.
 */
public class EditorScreenPresenter implements ProjectManager.Listener, EaselImageView.ControlListener {

    private final Context context;
    private EaselListener view;
    private EaselImageView easelView;
    private ItemModel item;
    /**
     * Used only when item is null; start then opens the saved work by these two ids.
     */
    private long projectId;
    private long pictureId;
    /**
     * Both modes start off and are pushed to the view in start, so the view begins with the
     * presenter's values.
     */
    private boolean fillMode = false;
    private boolean gradientMode = false;

    EditorScreenPresenter(Context context) {
        this.context = context;
    }

    public void setEaselView(EaselImageView easelView) {
        this.easelView = easelView;
        easelView.setControlListener(this);
    }

    public void setView(EaselListener view) {
        this.view = view;
    }

    public void setItem(ItemModel item) {
        this.item = item;
    }

    public void setProjectIds(long projectId, long pictureId) {
        this.projectId = projectId;
        this.pictureId = pictureId;
    }

    /**
     * Opens the picture; the workset comes back through onWorksetCreated or onWorksetSaved.
     */
    public void start() {
        // Registered before the open request, so the workset callback that answers it reaches this
        // presenter.
        ProjectManager.getInstance().addListener(this);
        view.showProgress();
        view.setDrawMode(fillMode);
        view.setGradientMode(gradientMode);
        // A set item takes precedence over the project ids.
        if (item != null) {
            ProjectManager.getInstance().openPresentation(item);
        } else {
            ProjectManager.getInstance().openSavedProject(projectId, pictureId);
        }
    }

    /**
     * Called when the screen resumes. A colour picked from a locked palette is applied by the
     * fragment's purchase listener (applyPendingPaletteSelection).
     */
    public void onResume() {
    }

    /**
     * Called when the screen pauses; the easel saves the work itself.
     */
    public void onPause() {
    }

    public void release() {
        // Unregisters before dropping the references, so later ProjectManager callbacks no longer
        // reach the cleared view or easel.
        ProjectManager.getInstance().removeListener(this);
        view = null;
        easelView = null;
    }

    /**
     * Back: the work is saved when the screen pauses, so the screen just closes.
     */
    public void onBack() {
        view.closeScreen();
    }

    public void toggleFillMode() {
        // The analytics event is logged on every toggle, whether the mode turns on or off.
        fillMode = !fillMode;
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.EDITOR_SET_FILL_MODE);
        view.setDrawMode(fillMode);
    }

    public void toggleGradientMode() {
        gradientMode = !gradientMode;
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.EDITOR_SET_GRADIENT_MODE);
        view.setGradientMode(gradientMode);
    }

    private void showWorkset(EaselWorkSet workset) {
        view.showSvg(workset);
        List<LabelModel> palettes = ProjectManager.getInstance().getPalettes();
        // A null or empty palette list leaves the palette view untouched rather than clearing it.
        if (palettes != null && !palettes.isEmpty()) {
            view.showPalettes(palettes);
        }
        view.hideProgress();
        // Runs for both a new and a saved work, so both open paths end with the progress hidden
        // and the easel shown.
        easelView.show();
    }

    @Override
    public void onWorksetCreated(EaselWorkSet result) {
        showWorkset(result);
    }

    @Override
    public void onWorksetSaved(EaselWorkSet result) {
        showWorkset(result);
    }

    /**
     * Carries the id of the new work registered by the easel presenter (ProjectManager.addProject).
     */
    @Override
    public void onProjectAdded(Long result) {
        // The easel gets the new work's id before it is told that undo is available.
        easelView.onPictureSaved(result);
        easelView.onUndoAvailable();
    }

    @Override
    public void onProjectsChanged(List<TimingRecord> projectList) {
    }

    @Override
    public void onProjectRemoved() {
    }

    /**
     * A long press picked a region's colour: select it in the palette that holds it.
     */
    @Override
    public void onColorPicked(PaintController.ColorInfo color) {
        List<LabelModel> palettes = ProjectManager.getInstance().getPalettes();
        // Palettes are searched in order and the first one holding the colour wins. For example, a
        // colour at index 4 of palette 1 that is also in palette 3 selects palette 1, position 4.
        // A colour found in no palette, or a null list, changes nothing.
        for (int palette = 0; palettes != null && palette < palettes.size(); palette++) {
            int position = palettes.get(palette).getIds().indexOf(color.color);
            if (position >= 0) {
                // The gradient flag follows the picked colour, so a later toggleGradientMode flips
                // from that value.
                gradientMode = color.gradient;
                view.applyColor(palette, position, color.color, color.gradient);
                return;
            }
        }
    }

    // The easel presenter's undo and redo states (PaintController's no-arg slots).
    @Override
    public void enableUndo() {
        view.enableUndo();
    }

    @Override
    public void disableUndo() {
        view.disableUndo();
    }

    @Override
    public void enableRedo() {
        view.enableRedo();
    }

    @Override
    public void disableRedo() {
        view.disableRedo();
    }

    // Save enabled / disabled: this screen has no save control, the work is saved on pause.
    @Override
    public void enableSave() {
    }

    @Override
    public void disableSave() {
    }

    /**
     * The saved work's regions are loaded: its undo history now applies.
     */
    @Override
    public void onRegionsLoaded() {
        easelView.onUndoAvailable();
    }
}
