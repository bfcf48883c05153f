/*
 * Plain mutable entry that SectionItem collects in its entries list. It does no validation and
 * overrides neither equals nor hashCode, so two details with the same rowId are still distinct
 * objects.
 */
package com.calravik.lotus.domain.model;

/**
 * Detail row identified by rowId, which has no setter. Both flags default to false, the numbers to
 * 0 and the strings to null until set.
 */
public class ItemDetail {
    private long rowId;
    private String url;
    private String previewUrl;
    /**
     * The field is named isNew but the setter is setNew; both accessors read and write this one
     * field.
     */
    private boolean isNew;
    private boolean free;
    /**
     * order and revision are stored as given; nothing here sorts or compares them.
     */
    private long order;
    private long revision;

    public ItemDetail(long id) {
        this.rowId = id;
    }

    public long getRowId() {
        return rowId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public long getOrder() {
        return order;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public long getRevision() {
        return revision;
    }
}
