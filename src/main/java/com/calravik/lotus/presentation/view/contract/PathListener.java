package com.calravik.lotus.presentation.view.contract;

/**
 * Notified with the path string when a path is added, removed, changed or loaded.
 */
public interface PathListener {

    void onPathAdded(String path);
    void onPathRemoved(String path);
    void onPathChanged(String path);
    void onPathLoaded(String path);
}
