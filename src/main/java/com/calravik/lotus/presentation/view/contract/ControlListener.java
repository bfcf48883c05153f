package com.calravik.lotus.presentation.view.contract;

/**
 * The rate-us pager: the good or bad answer page, or closing the screen.
 */
public interface ControlListener {
    void showGoodAnswerPage();

    void showBadAnswerPage();

    void closeScreen();
}
