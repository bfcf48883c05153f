package com.calravik.lotus.presentation.model;

import java.io.Serializable;

/**
 * The id is fixed at construction. Visible corresponds to the entity's free flag and available
 * to its isNew flag; both default to false.
 */
public class ItemModel implements Serializable {

    private final long id;
    private String title;
    private String description;

    private boolean available;
    private boolean visible;


    public ItemModel(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isAvailable() {
        return available;
    }

}
