package com.calravik.lotus.presentation.view.contract;

/**
 * One callback per displayed setting property, so a change of title, text, state or icon can be
 * pushed on its own.
 */
public interface SettingsListener {
    void onTitleChanged(String title);

    void onEnabledChanged(boolean enabled);
    void onSubtitleChanged(String subtitle);
    void onCheckedChanged(boolean checked);
    void onHintChanged(String hint);


    void onVisibleChanged(boolean visible);
    void onReset();


    void onValueChanged(String value);
    void onLabelChanged(String label);
    void onIconChanged(String path);


    void onMessageChanged(String text);
}
