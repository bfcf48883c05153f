package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * A catalog revision with its items. The item list is stored by reference and is null until
 * setItems is called.
 */
public class SectionGroup {
    private long revision;
    private List<SectionItem> items;

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public List<SectionItem> getItems() {
        return items;
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }
}
