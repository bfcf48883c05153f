package com.calravik.lotus.presentation.view.contract;

import com.calravik.lotus.presentation.model.CollectionModel;

import java.util.List;

/**
 * Callbacks from a tool panel. showItems passes the items together with the id of the tool they
 * belong to.
 */
public interface ToolListener {

    void showItems(List<CollectionModel> items, int  toolId);

    void setToolEnabled(boolean enabled);

    void onUndo();

    void onRedo();

    void onSave();

    void onClear();
}
