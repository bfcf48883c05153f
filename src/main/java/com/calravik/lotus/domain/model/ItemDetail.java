package com.calravik.lotus.domain.model;

/**
 * Detail row identified by rowId, which has no setter. Both flags default to false, the times to 0
 * and the strings to null until set.
 */
public class ItemDetail {
    private long rowId;
    private String name;
    private String description;
    private boolean enabled;
    private boolean checked;
    private long startTime;
    private long endTime;

    public ItemDetail(long id) {
        this.rowId = id;
    }

    public long getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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
}
