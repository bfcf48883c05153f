package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * Passed to ProjectSaveTask and on to CategoryRepository.saveProject. pictureId is fixed at
 * construction. payload and blockMap have setters but no getters, so only this package can read
 * them.
 */
public class ProjectBundle {
    long pictureId;
    EmptyPayload payload;
    IntArrayBox blockMap;
    int[] pixels;
    private long projectId;
    private String svgData;
    private List<TileCursor> regions;

    public ProjectBundle(long id) {
        this.pictureId = id;
    }

    public void setPayload(EmptyPayload payload) {
        this.payload = payload;
    }

    public void setBlockMap(IntArrayBox blockMap) {
        this.blockMap = blockMap;
    }

    public void setPixels(int[] pixels) {
        this.pixels = pixels;
    }

    public int[] getPixels() { return this.pixels; }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setSvgData(String svgData) {
        this.svgData = svgData;
    }

    public String getSvgData() {
        return svgData;
    }

    /**
     * Stores the given list itself, so later changes to it show through getRegions.
     */
    public void setRegions(List<TileCursor> regions) {
        this.regions = regions;
    }

    public List<TileCursor> getRegions() {
        return regions;
    }
}
