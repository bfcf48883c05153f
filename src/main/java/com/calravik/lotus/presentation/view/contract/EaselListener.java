package com.calravik.lotus.presentation.view.contract;

import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.presentation.model.LabelModel;

import java.util.List;

/**
 * Easel screen callbacks. applyColor carries the palette, the colour's position in it, the colour,
 * and whether it is painted as a gradient.
 */
public interface EaselListener {

    void applyColor(int palette, int position, int color, boolean gradient);
    void showSvg(EaselWorkSet workSet);
    void showPalettes(List<LabelModel> labels);
    void setDrawMode(boolean fill);
    void setGradientMode(boolean gradient);

    void showProgress();

    void hideProgress();

    void clearEasel();

    void closeScreen();

    void enableUndo();

    void disableUndo();

    void enableRedo();

    void disableRedo();

    void applyPendingPaletteSelection();
}
