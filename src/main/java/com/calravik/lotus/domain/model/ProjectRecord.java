package com.calravik.lotus.domain.model;

/**
 * Project entry whose key is fixed at construction and has no setter. Tiles and name are null, and
 * modifiedAt is 0, until set.
 */
public class ProjectRecord {
    private int[] tiles;
    private String name;
    private long key;
    private long modifiedAt;

    public ProjectRecord(long key) {
        this.key = key;
    }

    public int[] getTiles() {
        return tiles;
    }

    public String getName() {
        return name;
    }

    public long getKey() {
        return key;
    }

    public void setTiles(int[] tiles) {
        this.tiles = tiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }
}
