package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * A section id with its items. The item list is stored by reference and is null until setItems is
 * called.
 */
public class SectionGroup {
    private long sectionId;
    private List<SectionItem> items;

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long id) {
        this.sectionId = id;
    }

    public List<SectionItem> getItems() {
        return items;
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }
}
