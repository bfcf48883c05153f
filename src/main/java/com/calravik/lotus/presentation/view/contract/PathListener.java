package com.calravik.lotus.presentation.view.contract;

/**
 * The trial-offer screen's four terms-of-use texts.
 */
public interface PathListener {

    void setTopTermsOfUseText(String text);
    void setLeftTermsOfUseText(String text);
    void setMiddleTermsOfUseText(String text);
    void setRightTermsOfUseText(String text);
}
