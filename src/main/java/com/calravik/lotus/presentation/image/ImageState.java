/*
 * Holds one picture being coloured: the original bitmap and its pixels, a mutable ARGB_8888 copy
 * of the source for display, and an int array that mirrors that copy. Callers edit the array from
 * getPixels in place and then call applyPixels to copy it back into the bitmap. ImageProcessor
 * sets the block map and the pending selection later.
 */
package com.calravik.lotus.presentation.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.calravik.lotus.domain.model.EmptyPayload;

public class ImageState {
    long pictureId;
    Bitmap original;
    Canvas canvas;
    Bitmap reference;
    Bitmap workingBitmap;
    int[] pixels;
    private final String label;
    private int[] blockMap;
    private EmptyPayload pendingSelection;
    private int[] originalPixels;

    /**
     * Both pixel arrays are sized from original, so source is read with the original's dimensions.
     */
    public ImageState(long pictureId, Bitmap original, Bitmap source, Bitmap reference, String label) {
        this.pictureId = pictureId;
        this.original = original;
        this.label = label;
        this.reference = reference;
        workingBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(workingBitmap);
        int width = original.getWidth();
        int height = original.getHeight();
        pixels = new int[width * height];
        originalPixels = new int[width * height];
        workingBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        original.getPixels(originalPixels, 0, width, 0, 0, width, height);
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public Bitmap getWorkingBitmap() {
        return workingBitmap;
    }

    public int[] getPixels() {
        return pixels;
    }

    /**
     * Copies the whole array into the working bitmap, with a row stride equal to the bitmap's
     * width.
     */
    public void applyPixels() {
        int w = workingBitmap.getWidth();
        int h = workingBitmap.getHeight();
        workingBitmap.setPixels(pixels,0, workingBitmap.getWidth(),0, 0, w, h);
    }

    public Bitmap getOriginal() {
        return original;
    }

    public void setBlockMap(int[] alphaMap) {
        blockMap = alphaMap;
    }

    public int[] getBlockMap() {
        return blockMap;
    }

    public EmptyPayload getPendingSelection() {
        return pendingSelection;
    }

    public void setPendingSelection(EmptyPayload pendingSelection) {
        this.pendingSelection = pendingSelection;
    }

    public long getPictureId() {
        return pictureId;
    }

    public int[] getOriginalPixels() {
        return originalPixels;
    }
}
