/*
 * Bridges a rate-us view to callers that hold no reference to it. start publishes this instance's
 * view in a static slot, and the static show and close calls forward to whatever view is there,
 * doing nothing when the slot is empty.
 */
package com.calravik.lotus.presentation.presenter;

import com.calravik.lotus.presentation.view.contract.ControlListener;

/**
 * Moves the rate-us pager between its pages. The started instance's view is kept statically, so
 * RateUsPresenter reaches it through the static calls; stop clears it.
 */
public class ScreenSwitcher {

    private static ControlListener currentView;
    private ControlListener view;

    public ScreenSwitcher() {
    }

    public void setView(ControlListener view) {
        this.view = view;
    }

    public void start() {
        currentView = view;
    }

    public void stop() {
        // Clears the slot only if this instance still owns it, so stopping an older switcher after
        // a newer one started leaves the newer view reachable.
        if (currentView == view) {
            currentView = null;
        }
        view = null;
    }

    public static void showGoodAnswerPage() {
        if (currentView != null) {
            currentView.showGoodAnswerPage();
        }
    }

    public static void showBadAnswerPage() {
        if (currentView != null) {
            currentView.showBadAnswerPage();
        }
    }

    public static void closeScreen() {
        if (currentView != null) {
            currentView.closeScreen();
        }
    }
}
