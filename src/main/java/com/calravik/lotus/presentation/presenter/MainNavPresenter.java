/*
 * Tracks which of three main-screen destinations is shown and keeps the view's navigation icons in
 * step. Every public show call funnels into show, which records the screen, asks the view to
 * display it and then sets all three active flags, so exactly one icon is active. setView must
 * come before any show call, and unregister drops the view.
 */
package com.calravik.lotus.presentation.presenter;

import com.calravik.lotus.presentation.view.contract.ValueListener;

/**
 * Bottom navigation of the main screen: shows the catalog, My Works or settings below and marks
 * that screen's icon active.
 */
public class MainNavPresenter {
    private static final int CATALOG = 0;
    private static final int MY_WORKS = 1;
    private static final int SETTINGS = 2;

    private ValueListener view;
    /**
     * Handed to the view only when the catalog is shown; it is not used for My Works or settings.
     */
    private int delay;
    private boolean myWorksEnabled;
    private int screen = CATALOG;

    MainNavPresenter() {
    }

    public void setCatalogDelay(int delay) {
        this.delay = delay;
    }

    public void setView(ValueListener view) {
        this.view = view;
    }

    public void setMyWorksEnabled(boolean enabled) {
        myWorksEnabled = enabled;
    }

    /**
     * Shows My Works when it was asked for, otherwise the catalog.
     */
    public void showStartScreen() {
        show(myWorksEnabled ? MY_WORKS : CATALOG);
    }

    public void register() {
    }

    public void onPause() {
    }

    public void unregister() {
        view = null;
    }

    public void showCatalog() {
        show(CATALOG);
    }

    public void showMyWorks() {
        show(MY_WORKS);
    }

    public void showSettings() {
        show(SETTINGS);
    }

    private void show(int screen) {
        this.screen = screen;
        if (screen == CATALOG) {
            view.showCatalog(delay);
        } else if (screen == MY_WORKS) {
            view.showMyWorks();
        } else {
            view.showSettings();
        }
        markActive();
    }

    /**
     * All three flags are set on every change, so the previously active icon is always switched
     * off.
     */
    private void markActive() {
        view.setCatalogActive(screen == CATALOG);
        view.setMyWorksActive(screen == MY_WORKS);
        view.setSettingsActive(screen == SETTINGS);
    }
}
