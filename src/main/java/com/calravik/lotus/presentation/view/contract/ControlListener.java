package com.calravik.lotus.presentation.view.contract;

/**
 * Visibility callbacks. onDismiss is a separate event from onHide.
 */
public interface ControlListener {
    void onShow();

    void onHide();

    void onDismiss();
}
