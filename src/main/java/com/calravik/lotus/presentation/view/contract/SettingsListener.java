package com.calravik.lotus.presentation.view.contract;

/**
 * The paywall screen: offer layers, the three title lines, the four terms-of-use parts and close.
 */
public interface SettingsListener extends PathListener {
    void setTopTitleText(String text);

    void setSevenDaysFreeVisible(boolean visible);
    void setMiddleTitleText(String text);
    void setFullAccessVisible(boolean visible);
    void setBottomTitleText(String text);


    void setDiscount60Visible(boolean visible);
    void closeScreen();


    void setTopTermsOfUseText(String text);
    void setLeftTermsOfUseText(String text);
    void setMiddleTermsOfUseText(String text);


    void setRightTermsOfUseText(String text);
}
