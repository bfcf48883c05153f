package com.calravik.lotus.presentation.view.contract;

/**
 * The main screen: shows the catalog (after a delay), My Works or settings, and marks the active
 * tab.
 */
public interface ValueListener {
    void showCatalog(int delay);

    void setCatalogActive(boolean active);
    void setMyWorksActive(boolean active);
    void setSettingsActive(boolean active);


    void showMyWorks();

    void showSettings();
}
