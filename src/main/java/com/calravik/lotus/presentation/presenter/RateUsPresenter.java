/*
 * Drives the rate-us prompt. The view sets a view type and calls updateAnswerView, which logs each
 * screen's analytics event at most once per presenter instance and, for the two answer types,
 * swaps the question layout for the good or bad answer layout. The button handlers either move
 * between pages through static ScreenSwitcher calls or close the screen, and every handler that
 * closes also marks the prompt as shown through RateUsHelper. The injected context must be set
 * before any handler that uses it runs.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.presentation.view.contract.QuestionAnswerListener;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.FeedbackEmailSender;
import com.calravik.lotus.tools.RateUsHelper;

public class RateUsPresenter {
    /**
     * These three flags keep each screen's event to one log per presenter instance, however often
     * updateAnswerView is called for the same type.
     */
    private boolean questionAnswerTracked;
    private boolean goodAnswerTracked;
    private boolean badAnswerTracked;
    /**
     * Package-private so RateUsPresenterInjector can assign it; it stays null until injection.
     */
    Context context;
    private QuestionAnswerListener view;
    /**
     * Stays null until setViewType is called, and while null, updateAnswerView matches no branch
     * and does nothing.
     */
    private QuestionAnswerListener.ViewType viewType;


    public void setView(QuestionAnswerListener view) {
        this.view = view;
    }

    public void clearView() {
        view = null;
    }

    /**
     * The answer branches dereference view, so setView must have been called first for those
     * types; the question branch touches only analytics.
     */
    public void updateAnswerView() {
        if (viewType == QuestionAnswerListener.ViewType.ANSWER_BAD_VIEW_TYPE) {
            if (!badAnswerTracked) {
                AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.RATE_US_BAD_ANSWER_SCREEN);
                badAnswerTracked = true;
            }
            view.hideQuestionLayout();
            view.showAnswerBadLayout();
        } else if (viewType == QuestionAnswerListener.ViewType.ANSWER_GOOD_VIEW_TYPE) {
            if (!goodAnswerTracked) {
                AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.RATE_US_GOOD_ANSWER_QUESTION);
                goodAnswerTracked = true;
            }
            view.hideQuestionLayout();
            view.showAnswerGoodLayout();
        } else if (viewType == QuestionAnswerListener.ViewType.QUESTION_VIEW_TYPE) {
            if (!questionAnswerTracked) {
                AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.RATE_US_QUESTION_SCREEN);
                questionAnswerTracked = true;
            }
        }
    }

    public void onLikeItClicked() {
        ScreenSwitcher.showGoodAnswerPage();
    }

    public void onNotEnoughClicked() {
        ScreenSwitcher.showBadAnswerPage();
    }

    public void onNoAnswerClicked() {
        RateUsHelper.getInstance(context).markRateUsShown();
        ScreenSwitcher.closeScreen();
    }

    /**
     * The store listing is opened before the shown mark is written and the screen is closed.
     */
    public void onFiveStarsClicked() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.RATE_US_FIVE_STARS_CLICKED);
        RateUsHelper.getInstance(context).openStoreListing();
        RateUsHelper.getInstance(context).markRateUsShown();
        ScreenSwitcher.closeScreen();
    }

    public void setViewType(QuestionAnswerListener.ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * The screen closes before the email is sent, and the shown mark is written last.
     */
    public void onWriteLetterClicked() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.RATE_US_WRITE_LETTER_CLICKED);
        ScreenSwitcher.closeScreen();
        FeedbackEmailSender.sendSupportEmail(context);
        RateUsHelper.getInstance(context).markRateUsShown();
    }

    /**
     * Marks the prompt as shown, like onNoAnswerClicked, before closing the screen.
     */
    public void onNotNowClicked() {
        RateUsHelper.getInstance(context).markRateUsShown();
        ScreenSwitcher.closeScreen();
    }
}
