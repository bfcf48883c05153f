/*
 * Contract for the My Works screen. Each element has its own show and hide call, which
 * MyPicturesPresenter combines into either the empty state or the list state, and showWorks
 * receives a fresh copy of the works each time.
 */
package com.calravik.lotus.presentation.view.contract;

import com.calravik.lotus.domain.model.TimingRecord;

import java.util.List;

/**
 * The My Works screen as MyPicturesPresenter drives it.
 */
public interface MyWorksView {
    void setOneColumnMode(boolean oneColumn);
    void setEditMode(boolean editMode);
    void showWorks(List<TimingRecord> works);

    void showDefaultTitle();
    void showDeletionTitle();

    void showPreviewList();
    void hidePreviewList();
    void showEmptyLayout();
    void hideEmptyLayout();

    void showEditModeButton();
    void hideEditModeButton();
    void showDoneButton();
    void hideDoneButton();
    void showTileModeButton();
    void hideTileModeButton();
}
