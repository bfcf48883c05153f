package com.calravik.lotus.presentation.view.contract;

/**
 * The settings screen: trial titles, the three offer layers and the loading indicator.
 */
public interface ToggleListener {

    void showTopTitle(String text);

    void setSevenDaysLayerVisible(boolean visible);

    void showBottomTitle(String text);

    void setDefaultOfferVisible(boolean visible);

    void setFullAccessVisible(boolean visible);

    void showLoadingIndicator();

    void hideLoadingIndicator();
}
