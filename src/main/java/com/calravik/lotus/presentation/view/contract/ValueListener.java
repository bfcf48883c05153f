package com.calravik.lotus.presentation.view.contract;

/**
 * Int value callbacks plus state flags. Increment and decrement arrive as events, not as new
 * values.
 */
public interface ValueListener {
    void onValueChanged(int value);

    void onActiveChanged(boolean active);
    void onRangeChanged(boolean range);
    void onLimitChanged(boolean limit);


    void onIncrement();

    void onDecrement();
}
