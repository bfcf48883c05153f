/*
 * Contract of the onboarding screen. The presenter calls these on every page change, then waits
 * for the step reports. A play or fade whose step never comes back leaves the presenter not ready,
 * with start, back and swipe all disabled.
 */
package com.calravik.lotus.presentation.view.contract;

/**
 * The onboarding screen as OnboardingPresenter drives it. Each play or fade reports its step
 * number back through the presenter's onAnimationStepEnded.
 */
public interface OnboardingView {
    void onIdle();

    /**
     * Receives 0 to 4, where 4 is the end state past the last animated page.
     */
    void showPageDots(int num);
    void setCurrentPage(int number);
    void showPageTitle(int pageNumber);

    void showLogoLayer();
    void hideLogoLayer();
    void playLogoAnimation();

    void showStripesInLayer();
    void hideStripesInLayer();
    void hideStripesOutLayer();
    void playStripesInAnimation();

    void showPaintLayer();
    void playPaintAnimation();
    void fadePaintLayer();
    void hidePaintLayer();

    void showPicturesLayer();
    void playPicturesAnimation();
    void hidePicturesLayer();

    void enableStripesBackButton();
    void disableStripesBackButton();
    void showStripesBackButton();
    void hideStripesBackButton();

    void enablePagerSwipe();
    void disablePagerSwipe();
    void enableStartButton();
    void disableStartButton();

    /** -1 ends onboarding; 0 to 3 leave that page, backward or forward. */
    void onStepFinished(int number, boolean backward);
}
