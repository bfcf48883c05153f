package com.calravik.lotus.domain.model;

/**
 * The constructor puts a long id into projectId. setProjectId takes an int, which is widened to
 * long.
 */
public class TimingRecord {
    long projectId;
    private int sortOrder;
    long pictureId;
    private long categoryId;

    public TimingRecord(long id) {
        this.projectId = id;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public long getPictureId() {
        return pictureId;
    }

    public void setPictureId(long pictureId) {
        this.pictureId = pictureId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
