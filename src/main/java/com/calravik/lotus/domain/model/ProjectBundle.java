package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * Passed to ProjectSaveTask and on to CategoryRepository.saveProject. bundleId is fixed at
 * construction. payload and palette have setters but no getters, so only this package can read
 * them.
 */
public class ProjectBundle {
    long bundleId;
    EmptyPayload payload;
    IntArrayBox palette;
    int[] layout;
    private long createdAt;
    private String title;
    private List<TileCursor> frames;

    public ProjectBundle(long id) {
        this.bundleId = id;
    }

    public void setPayload(EmptyPayload payload) {
        this.payload = payload;
    }

    public void setPalette(IntArrayBox palette) {
        this.palette = palette;
    }

    public void setLayout(int[] layout) {
        this.layout = layout;
    }

    public int[] getLayout() { return this.layout; }

    public void setCreatedAt(long created) {
        this.createdAt = created;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the given list itself, so later changes to it show through getFrames.
     */
    public void setFrames(List<TileCursor> history) {
        this.frames = history;
    }

    public List<TileCursor> getFrames() {
        return frames;
    }
}
