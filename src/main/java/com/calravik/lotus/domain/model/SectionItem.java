package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * Row identified by rowId, which has no setter. rowId and title are package-private, so code in
 * this package can write them directly. Strings and the list are null and the numbers are 0 until
 * set.
 */
public class SectionItem {
    long rowId;
    String title;
    private String titleKey;
    private long order;
    private long revision;
    private long categoryType;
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

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getTitleKey() {
        return titleKey;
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

    public void setCategoryType(long categoryType) {
        this.categoryType = categoryType;
    }

    public long getCategoryType() {
        return categoryType;
    }

    public void setEntries(List<ItemDetail> entries) {
        this.entries = entries;
    }

    public List<ItemDetail> getEntries() {
        return entries;
    }
}
