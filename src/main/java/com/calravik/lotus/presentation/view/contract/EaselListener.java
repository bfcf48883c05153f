package com.calravik.lotus.presentation.view.contract;

import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.presentation.model.LabelModel;

import java.util.List;

/**
 * Easel screen callbacks. onPaintRegion carries the region, its starColor and gradientColor, and
 * whether the image isReady.
 */
public interface EaselListener {

    void onPaintRegion(int region, int starColor, int gradientColor, boolean isReady);
    void onWorkSetLoaded(EaselWorkSet workSet);
    void onLabelsLoaded(List<LabelModel> labels);
    void onAlphaChanged(boolean enabled);
    void onGradientChanged(boolean isGradient);

    void onUndo();

    void onRedo();

    void onSave();

    void onClear();

    void onImageReady();

    void onSettingsOpened();

    void onReset();

    void onUpdate();
}
