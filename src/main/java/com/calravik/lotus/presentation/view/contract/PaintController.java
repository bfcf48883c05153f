package com.calravik.lotus.presentation.view.contract;

/**
 * Contract between the paint view and its presenter: color lookup at a point, preview at a touch
 * point, region filling and the undo, redo and save button states.
 */
public interface PaintController {

    ColorInfo colorAt(float x, float y);
    void showColorPreview(ColorInfo colorInfo, float x, float y);
    boolean onTouch(float x, float y, boolean filling, boolean released );

    void enableUndo();

    void disableUndo();

    void enableRedo();

    void disableRedo();

    void enableSave();

    void disableSave();

    void onRegionsLoaded();

    public void setCurrentColor(ColorInfo color);

    /**
     * A color plus a flag for whether it is painted as a radial gradient instead of a flat fill.
     */
    class ColorInfo {
        public int color;
        public boolean gradient;

        public ColorInfo(int color, boolean gradient) {
            this.color = color;
            this.gradient = gradient;
        }
    }
}
