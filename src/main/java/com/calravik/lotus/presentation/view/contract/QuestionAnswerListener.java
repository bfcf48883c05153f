/*
 * Hides the question layout or shows the good or bad answer layout; ViewType names these three
 * views.
 */
package com.calravik.lotus.presentation.view.contract;

public interface QuestionAnswerListener {
    void hideQuestionLayout();

    void showAnswerGoodLayout();

    void showAnswerBadLayout();

    enum ViewType {
        QUESTION_VIEW_TYPE,
        ANSWER_GOOD_VIEW_TYPE,
        ANSWER_BAD_VIEW_TYPE,
    }
}
