package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * Row identified by rowId, which has no setter. rowId and title are package-private, so code in
 * this package can write them directly. Strings and the list are null and the times are 0 until
 * set.
 */
public class SectionItem {
    long rowId;
    String title;
    private String subtitle;
    private long startTime;
    private long endTime;
    private long lastModified;
    /**
     * Held by reference, because setEntries stores the given list itself.
     */
    private List<ItemDetail> entries;

    public SectionItem(long id) {
        this.rowId = id;
    }

    public long getRowId() {
        return rowId;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String description) {
        this.subtitle = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setEntries(List<ItemDetail> entries) {
        this.entries = entries;
    }

    public List<ItemDetail> getEntries() {
        return entries;
    }
}
