/*
 * Keeps the My Works screen in step with the saved works held by ProjectManager. showWorks alone
 * decides the screen's state: it reads the list and shows either the empty layout, or the list
 * with the tile, edit and done buttons chosen by editMode. It runs on resume, on every edit mode
 * change, and whenever ProjectManager reports a change or a removal. Registration lasts from
 * onResume to onPause, and onDestroyView drops the view.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.presentation.view.contract.MyWorksView;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.ProjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved works from ProjectManager and hears its changes between onResume and onPause. Edit mode shows the delete buttons.
 */
public class MyPicturesPresenter implements ProjectManager.Listener {
    private MyWorksView view;
    /**
     * Stored here but sent to the view only by onTileModeClicked; setOneColumnMode just records
     * the value.
     */
    private boolean oneColumnMode;
    private boolean editMode;

    MyPicturesPresenter() {
    }

    public void setOneColumnMode(boolean oneColumn) {
        oneColumnMode = oneColumn;
    }

    public void setView(MyWorksView view) {
        this.view = view;
    }

    public void initialize() {
        view.setEditMode(editMode);
    }

    public void onResume() {
        ProjectManager.getInstance().addListener(this);
        showWorks();
    }

    public void onPause() {
        ProjectManager.getInstance().removeListener(this);
    }

    public void onDestroyView() {
        view = null;
    }

    public void onTileModeClicked() {
        oneColumnMode = !oneColumnMode;
        view.setOneColumnMode(oneColumnMode);
    }

    /**
     * The empty list's button: the main screen opens on the catalog.
     */
    public void onSelectPictureClicked() {
        Context context = ProjectManager.getInstance().getContext();
        context.startActivity(MainActivity.createIntent(context, false));
    }

    public void onEditModeClicked() {
        setEditMode(true);
    }

    public void onDoneClicked() {
        setEditMode(false);
    }

    public void deleteWork(long projectId) {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.MY_PICTURE_DELETE);
        // Nothing is redrawn here; the list updates when ProjectManager calls back
        // onProjectRemoved or onProjectsChanged while this presenter is registered.
        ProjectManager.getInstance().deleteProject(projectId);
    }

    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        view.setEditMode(editMode);
        showWorks();
    }

    /**
     * With no works the empty layout shows and edit mode ends.
     */
    private void showWorks() {
        // Drops refreshes that arrive after onDestroyView has cleared the view.
        if (view == null) {
            return;
        }
        List<TimingRecord> works = ProjectManager.getInstance().getProjects();
        if (works == null || works.isEmpty()) {
            if (editMode) {
                // Edit mode cannot outlive the last work: it is switched off, and the view told,
                // before the empty layout appears. For example, deleting the only work while in
                // edit mode leaves editMode false.
                editMode = false;
                view.setEditMode(false);
            }
            view.hidePreviewList();
            view.showEmptyLayout();
            view.hideEditModeButton();
            view.hideDoneButton();
            view.hideTileModeButton();
            view.showDefaultTitle();
            return;
        }
        view.hideEmptyLayout();
        view.showPreviewList();
        view.showTileModeButton();
        if (editMode) {
            view.hideEditModeButton();
            view.showDoneButton();
            view.showDeletionTitle();
        } else {
            view.showEditModeButton();
            view.hideDoneButton();
            view.showDefaultTitle();
        }
        // The view receives a new ArrayList copy rather than ProjectManager's own list.
        view.showWorks(new ArrayList<>(works));
    }

    @Override
    public void onProjectsChanged(List<TimingRecord> projectList) {
        showWorks();
    }

    @Override
    public void onProjectRemoved() {
        showWorks();
    }

    @Override
    public void onProjectAdded(Long result) {
    }

    @Override
    public void onWorksetSaved(EaselWorkSet result) {
    }

    @Override
    public void onWorksetCreated(EaselWorkSet result) {
    }
}
