/*
 * Mutable holder for EaselWorkLoader's output: a source bitmap built from raw pixels, large and
 * small SVG renders, and a timestamp and duration copied from the render parameters. Bitmaps are
 * stored and returned by reference, so every caller shares the same Bitmap objects. The loader
 * sets only those five values, so svgName and svgData stay null unless other code fills them.
 */
package com.calravik.lotus.domain.model;

import android.graphics.Bitmap;

public class EaselWorkSet {
    private Bitmap sourceBitmap;
    private Bitmap largeBitmap;
    private Bitmap smallBitmap;
    private String svgName;
    private long timestamp;
    private String svgData;
    private long duration;

    public Bitmap getSmallBitmap() {
        return smallBitmap;
    }

    public void setSmallBitmap(Bitmap smallBitmap) {
        this.smallBitmap = smallBitmap;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public Bitmap getLargeBitmap() {
        return largeBitmap;
    }

    public void setLargeBitmap(Bitmap largeBitmap) {
        this.largeBitmap = largeBitmap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSvgName(String svgName) {
        this.svgName = svgName;
    }

    public String getSvgName() {
        return svgName;
    }

    public String getSvgData() {
        return svgData;
    }

    public void setSvgData(String svgData) {
        this.svgData = svgData;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
