package com.calravik.lotus.presentation.view.contract;

/**
 * Callbacks for a toggle item's text, subtext, state, enablement, selection and open/close.
 */
public interface ToggleListener {

    void onTextChanged(String text);

    void onToggled(boolean state);

    void onSubtextChanged(String text);

    void onEnabledChanged(boolean enabled);

    void onSelectedChanged(boolean selected);

    void onOpen();

    void onClose();
}
