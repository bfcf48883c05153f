package com.calravik.lotus.domain.model;

/**
 * Project entry whose key is fixed at construction and has no setter. pixels and svgData are null,
 * and modifiedAt is 0, until set.
 */
public class ProjectRecord {
    private int[] pixels;
    private String svgData;
    private long key;
    private long modifiedAt;

    public ProjectRecord(long key) {
        this.key = key;
    }

    public int[] getPixels() {
        return pixels;
    }

    public String getSvgData() {
        return svgData;
    }

    public long getKey() {
        return key;
    }

    public void setPixels(int[] pixels) {
        this.pixels = pixels;
    }

    public void setSvgData(String svgData) {
        this.svgData = svgData;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }
}
