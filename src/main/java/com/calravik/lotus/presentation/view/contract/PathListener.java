package com.calravik.lotus.presentation.view.contract;

/**
 * The four terms-of-use texts of the trial-offer screen and the paywall.
 */
public interface PathListener {

    void setTopTermsOfUseText(String text);
    void setLeftTermsOfUseText(String text);
    void setMiddleTermsOfUseText(String text);
    void setRightTermsOfUseText(String text);
}
