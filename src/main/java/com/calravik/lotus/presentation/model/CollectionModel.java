/*
 * Serializable presentation holder for one collection: an id fixed at construction plus a title
 * and an item list set afterwards.
 */
package com.calravik.lotus.presentation.model;

import java.io.Serializable;
import java.util.List;

public class CollectionModel implements Serializable {
    private long id;
    String title;
    /**
     * Null until setItems runs; the list reference is stored as given, not copied.
     */
    List<ItemModel> items;

    public CollectionModel(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public List<ItemModel> getItems() {
        return items;
    }

    public void setItems(List<ItemModel> itemModels) {
        this.items = itemModels;
    }


}
